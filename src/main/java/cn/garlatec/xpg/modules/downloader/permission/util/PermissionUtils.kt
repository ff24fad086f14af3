package cn.garlatec.xpg.modules.downloader.permission.util

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

object PermissionUtils {
    /**
     * True when every permission is granted already, so there is nothing to ask for.
     */
    @JvmStatic
    fun hasPermissionRequest(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
