/*
 * Hands out the process Application: a stored instance if one is set, otherwise one fetched by
 * reflection from the hidden ActivityThread class.
 */
package cn.garlatec.xpg.modules.common.util

import android.app.Application

object AppGlobal {
    private var mApplication: Application? = null

    private val mContext: Application
        get() {
            val application = mApplication
            if (application != null) {
                return application
            }
            // 通过反射获取当前进程的 Application
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            // currentApplication is static, hence the null receiver; a null result makes the cast
            // throw.
            val method = activityThreadClass.getMethod("currentApplication")
            return method.invoke(null) as Application
        }

    fun get(): Application {
        return mContext
    }
}
