package cn.garlatec.xpg.modules.ui.activity

import androidx.databinding.ViewDataBinding

import cn.garlatec.xpg.modules.common.base.activity.BaseBindVMActivity
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

/**
 * A screen with a data-binding layout and a view model, binding first.
 */
abstract class BaseActivity<DB : ViewDataBinding, VM : BaseViewModel> : BaseBindVMActivity<VM, DB>()
