/*
 * Inflates the data-binding layout named by getLayoutRes in onCreate, stores it in mBind and then
 * calls initData, which subclasses override. Because onDestroy checks isInitialized, it unbinds
 * only a binding that was actually created.
 */
package cn.garlatec.xpg.modules.common.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindActivity<DB : ViewDataBinding> : AppCompatActivity() {
    lateinit var mBind: DB
    abstract val getLayoutRes: Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DataBindingUtil.setContentView(this, getLayoutRes) as DB
        initData()
    }
    open fun initData() {}
    override fun onDestroy() {
        super.onDestroy()
        if(::mBind.isInitialized){
            mBind.unbind()
        }
    }
}
