/*
 * Gives screen height, status bar height and dp-to-pixel sizes as static calls for Java code.
 */
package cn.garlatec.xpg.modules.common.util.headerScrollView

import android.content.Context
import android.util.TypedValue

import cn.garlatec.xpg.modules.common.ext.getScreenH
import cn.garlatec.xpg.modules.common.ext.getStatusBarHeight

/**
 * Sizes for the header-scroll pages, from the app's screen helpers.
 */
object CommonUtil {
    @JvmStatic
    fun getScreenHeight(context: Context): Int = getScreenH()

    @JvmStatic
    fun getBarHeight(context: Context): Int = getStatusBarHeight()

    /**
     * applyDimension multiplies by the display density and toInt truncates: at density 2.0, 1.3 dp
     * gives 2.6 and so 2 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
