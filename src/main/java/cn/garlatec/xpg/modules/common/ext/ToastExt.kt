/*
 * Hands the message to TastyToast as a long info or error toast on the application context; if
 * AppGlobal.get() is null, nothing happens.
 */
package cn.garlatec.xpg.modules.common.ext

import com.sdsmdg.tastytoast.TastyToast

import cn.garlatec.xpg.modules.common.util.AppGlobal

fun infoToast(message: String){
    AppGlobal.get()?.let {
        TastyToast.makeText(
            it,
            message,
            TastyToast.LENGTH_LONG,
            TastyToast.INFO
        )
    }
}

fun errorToast(message: String){
    AppGlobal.get()?.let {
        TastyToast.makeText(
            it,
            message,
            TastyToast.LENGTH_LONG,
            TastyToast.ERROR
        )
    }
}
