/*
 * Wraps ImmersionBar setup for an activity in three forms: fitting system windows with a status
 * bar colour, padding a given title bar, or library defaults. Each form collects its settings on
 * the builder and applies them with a final init().
 */
package cn.garlatec.xpg.modules.common.ext

import android.app.Activity
import android.view.View

import com.gyf.immersionbar.ImmersionBar

fun Activity.immersionStatusBar(
    fits: Boolean = true,
    statusBarColor: Int,
    isDarkFont: Boolean,
    statusAlpha: Float
) {
    ImmersionBar.with(this).apply {
        fitsSystemWindows(fits)
        statusBarColor(statusBarColor)
        statusBarDarkFont(isDarkFont, statusAlpha)
        init()
    }
}

fun Activity.immersionStatusBar(
    titleBar: View,
    statusBarColor: Int,
    isDarkFont: Boolean,
    statusAlpha: Float
) {
    ImmersionBar.with(this).apply {
        titleBar(titleBar)
        statusBarColor(statusBarColor)
        statusBarDarkFont(isDarkFont, statusAlpha)
        init()
    }
}

fun Activity.immersionStatusBar() {
    ImmersionBar.with(this).apply {
        init()
    }
}
