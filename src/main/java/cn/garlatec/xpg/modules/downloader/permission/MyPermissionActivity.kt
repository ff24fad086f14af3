/*
 * Runs a permission request from any context through an activity with no content.
 * requestPermissionAction stores the listener in a static field and starts the activity; onCreate
 * asks for the permissions in its extras, and the result callback reports once, clears the
 * listener and finishes. The field holds one listener, so a second request made before the first
 * is answered replaces it.
 */
package cn.garlatec.xpg.modules.downloader.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import cn.garlatec.xpg.modules.downloader.permission.core.IPermission

/**
 * A screen without content that asks for permissions and tells the listener how it went.
 */
class MyPermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestPermissions(
            intent.getStringArrayExtra(KEY_PERMISSIONS) ?: emptyArray(),
            intent.getIntExtra(KEY_REQUEST_CODE, 0)
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Taken and cleared first, so the listener hears one outcome and is not kept after the
        // screen closes.
        val listener = permissionListener
        permissionListener = null
        when {
            // When both arrays are empty, neither of the first two branches matches and the
            // listener hears cancel.
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> listener?.granted()
            // Refused without the system offering to ask again: refused for good.
            permissions.any { !shouldShowRequestPermissionRationale(it) } -> listener?.denied()
            else -> listener?.cancel()
        }
        finish()
    }

    companion object {
        private const val KEY_PERMISSIONS = "permissions"
        private const val KEY_REQUEST_CODE = "request_code"
        private var permissionListener: IPermission? = null

        @JvmStatic
        fun requestPermissionAction(context: Context, permissions: Array<String>, requestCode: Int, listener: IPermission) {
            permissionListener = listener
            context.startActivity(
                Intent(context, MyPermissionActivity::class.java)
                    .putExtra(KEY_PERMISSIONS, permissions)
                    .putExtra(KEY_REQUEST_CODE, requestCode)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
