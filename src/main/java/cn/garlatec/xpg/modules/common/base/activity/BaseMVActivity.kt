package cn.garlatec.xpg.modules.common.base.activity

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.base.viewmodel.viewModelClass

/**
 * A screen with the view model that its type argument names, made before the layout is set.
 */
abstract class BaseMVActivity<VM : BaseViewModel> : BaseActivity() {
    lateinit var mViewModel: VM

    override fun initViewModel() {
        mViewModel = viewModelOf(viewModelClass())
    }
}
