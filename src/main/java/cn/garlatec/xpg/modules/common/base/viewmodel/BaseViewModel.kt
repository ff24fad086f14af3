package cn.garlatec.xpg.modules.common.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.lang.reflect.ParameterizedType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * The failure of the last request that liveDataEx or flowEx ran; the screen that owns this
     * view model observes it.
     */
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Runs the request in viewModelScope; its result, once there, is the returned LiveData's value.
     */
    fun <T> liveDataEx(block: suspend () -> T): LiveData<T> {
        val result = MutableLiveData<T>()
        viewModelScope.launch {
            try {
                result.value = block()
            } catch (e: Exception) {
                errorLiveData.value = e
            }
        }
        return result
    }

    /**
     * As liveDataEx, with the request itself running on the IO dispatcher.
     */
    fun <T> flowEx(block: suspend () -> T): LiveData<T> {
        val result = MutableLiveData<T>()
        viewModelScope.launch {
            flow { emit(block()) }
                .flowOn(Dispatchers.IO)
                .catch { errorLiveData.value = it }
                .collect { result.value = it }
        }
        return result
    }
}

/**
 * The view model class that a screen names among its superclass's type arguments.
 */
@Suppress("UNCHECKED_CAST")
fun <VM : BaseViewModel> Any.viewModelClass(): Class<VM> {
    var type = javaClass.genericSuperclass
    while (type != null) {
        if (type is ParameterizedType) {
            type.actualTypeArguments.firstOrNull {
                it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)
            }?.let { return it as Class<VM> }
            type = (type.rawType as Class<*>).genericSuperclass
        } else {
            type = (type as Class<*>).genericSuperclass
        }
    }
    throw IllegalStateException("${javaClass.name} names no view model")
}
