/*
 * Reads the app's own versionName from the package manager; a missing app instance or any
 * exception during the lookup yields null instead of throwing.
 */
package cn.garlatec.xpg.modules.common.ext

import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import cn.garlatec.xpg.modules.common.util.AppGlobal

/**
 * @return 版本号字符串
 */
fun getVersionName(): String? {
    return getPackageInfo()?.versionName
}

/**
 * @return 版本信息
 */
private fun getPackageInfo(): PackageInfo? {
    return try {
        val packageManager: PackageManager? = AppGlobal.get()?.packageManager
        AppGlobal.get()?.packageName?.let {
            // GET_CONFIGURATIONS only adds configuration data; versionName is filled in regardless
            // of the flags.
            packageManager?.getPackageInfo(
                it,
                PackageManager.GET_CONFIGURATIONS
            )
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
