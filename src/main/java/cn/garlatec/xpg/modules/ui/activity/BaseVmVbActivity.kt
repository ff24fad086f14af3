package cn.garlatec.xpg.modules.ui.activity

import androidx.databinding.ViewDataBinding

import cn.garlatec.xpg.modules.common.base.activity.BaseBindVMActivity
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

/**
 * A screen with a view model and a data-binding layout.
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewDataBinding> : BaseBindVMActivity<VM, VB>()
