/*
 * Wraps one shared Gson instance for converting objects to and from JSON.
 */
package cn.garlatec.xpg.modules.common.ext

import com.google.gson.Gson

import java.lang.reflect.Type

val gson = Gson()

fun toJson(any: Any) : String = gson.toJson(any)

/**
 * T::class.java drops T's generic arguments, so use the Type overload for those.
 */
inline fun <reified T> fromJson(json: String) : T = gson.fromJson(json,T::class.java)

fun <T> fromJson(json: String, typeOfT: Type): T = gson.fromJson(json, typeOfT)
