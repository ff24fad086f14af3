package cn.garlatec.xpg.modules.common.ext

import android.content.Context
import android.os.Build
import android.view.WindowManager

import cn.garlatec.xpg.modules.common.util.AppGlobal

/**
 * 获取屏幕宽度
 */
fun getScreenW(): Int {
    // The cast throws when AppGlobal.get() returns null, since null is not a WindowManager.
    val windowManager = AppGlobal.get()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // 区分版本号
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and above this is the current window's bounds, which can be smaller than the
        // full display in multi-window mode.
        windowManager.currentWindowMetrics.bounds.width()
    } else {
        windowManager.defaultDisplay.width
    }
}

/**
 * 获取屏幕高度
 */
fun getScreenH(): Int {
    val windowManager = AppGlobal.get()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    // 区分版本号
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        windowManager.currentWindowMetrics.bounds.height()
    } else {
        windowManager.defaultDisplay.height
    }
}

fun getStatusBarHeight(): Int {
    // Looks up the platform status_bar_height dimen by name and yields 0 when there is no app
    // instance or the resource is missing (identifier 0).
    val resourceId: Int? = AppGlobal.get()?.resources?.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId != null && resourceId > 0) {
        AppGlobal.get()?.resources?.getDimensionPixelSize(resourceId)!!
    } else {
        0
    }
}
