/*
 * Converts dp to pixels with the app's display metrics; toInt truncates, so 2.75 px becomes 2.
 */
package cn.garlatec.xpg.modules.common.ext

import android.util.TypedValue

import cn.garlatec.xpg.modules.common.util.AppGlobal

fun dp2px(dpVal: Float): Int = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dpVal,
    AppGlobal.get()?.resources?.displayMetrics
).toInt()
