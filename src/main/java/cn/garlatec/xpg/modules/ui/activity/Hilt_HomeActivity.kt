package cn.garlatec.xpg.modules.ui.activity

import androidx.databinding.ViewDataBinding

import cn.garlatec.xpg.modules.common.base.activity.BaseMVActivity
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

/**
 * Base of the @AndroidEntryPoint HomeActivity; the app's component fills its fields before
 * onCreate. Its layout has no binding, so DB stays ViewDataBinding.
 */
abstract class Hilt_HomeActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseMVActivity<VM>() {
    private var updateApkFile: String? = null

    /**
     * The update APK once downloaded, null before.
     */
    fun getUpdateApkFile(): String? = updateApkFile

    fun setUpdateApkFile(path: String?) {
        updateApkFile = path
    }
}
