/*
 * Provides a property delegate that stores an Int, Boolean, Float, Long, Double or String in the
 * default MMKV store under a fixed key. Reads choose the decode call from the default value's
 * runtime type, and writes choose the encode overload from the assigned value's type, so one key
 * should keep one type. Any other type throws IllegalArgumentException.
 */
package cn.garlatec.xpg.modules.common.ext

import com.tencent.mmkv.MMKV

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Obtained once when this file's class loads, so MMKV has to be initialized before any delegate or
 * this value is first used.
 */
val mmkv = MMKV.defaultMMKV()

class MMKVExt<T>(private val key: String, private val defaultValue: T) : ReadWriteProperty<Any, T> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        return find(key, defaultValue)
    }

    @Suppress("UNCHECKED_CAST")
    private fun find(key: String, defaultValue: T): T {
        // The stored type is chosen from defaultValue's runtime type, so a null default throws
        // here; a key never stored reads as defaultValue.
        val res: Any? = when (defaultValue) {
            is Int -> mmkv.decodeInt(key, defaultValue)
            is Boolean -> mmkv.decodeBool(key, defaultValue)
            is Float -> mmkv.decodeFloat(key, defaultValue)
            is Long -> mmkv.decodeLong(key, defaultValue)
            is Double -> mmkv.decodeDouble(key, defaultValue)
            is String -> mmkv.decodeString(key, defaultValue)
            else -> throw IllegalArgumentException("This type can't be saved into MMKV")
        }
        return res as T
    }

    // A null value matches no branch and throws, so a nullable T cannot be cleared through this
    // delegate.
    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        when (value) {
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is String -> mmkv.encode(key, value)
            else -> throw IllegalArgumentException("This type can't be saved into MMKV")
        }
    }
}
