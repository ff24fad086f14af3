/*
 * Keeps one process-wide map from string keys to MutableLiveData channels; the first with() call
 * for a key creates its channel and later calls return that instance.
 */
package cn.garlatec.xpg.modules.common.util

import androidx.lifecycle.MutableLiveData

class EventLiveDataBus private constructor() {

    private val bus: MutableMap<String, MutableLiveData<Any>> = HashMap()

    fun <T> with(target: String, type: Class<T>): MutableLiveData<T> {
        if (!bus.containsKey(target)) {
            bus[target] = MutableLiveData<Any>()
        }
        // The cast is unchecked: type only fixes T, so callers using different types on one key
        // share a channel.
        return bus[target] as MutableLiveData<T>
    }

    fun with(target: String): MutableLiveData<Any> {
        return with(target, Any::class.java)
    }

    private object SingletonHolder {
        val DATA_BUS = EventLiveDataBus()
    }

    companion object {
        fun get(): EventLiveDataBus {
            return SingletonHolder.DATA_BUS
        }
    }
}
