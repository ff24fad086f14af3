/*
 * Adds a data binding to BaseMVActivity: setLayout inflates getLayoutRes into mBind and makes this
 * activity the binding's lifecycle owner, so LiveData in the binding follows its lifecycle.
 * onDestroy unbinds only if setLayout ran, and initEvent does nothing.
 */
package cn.garlatec.xpg.modules.common.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

abstract class BaseBindVMActivity<VM: BaseViewModel, DB : ViewDataBinding> : BaseMVActivity<VM>() {
    lateinit var mBind: DB

    override fun setLayout() {
        mBind = DataBindingUtil.setContentView(this, getLayoutRes) as DB
        mBind.lifecycleOwner = this as LifecycleOwner
    }
    override fun initEvent() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if(::mBind.isInitialized){
            mBind.unbind()
        }
    }
}
