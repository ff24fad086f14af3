/*
 * Starts activity T from this one with an explicit Intent that carries no extras.
 */
package cn.garlatec.xpg.modules.common.ext

import android.app.Activity
import android.content.Intent

inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(Intent(this, T::class.java))
}
