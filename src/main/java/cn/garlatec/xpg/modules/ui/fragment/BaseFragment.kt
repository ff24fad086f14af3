package cn.garlatec.xpg.modules.ui.fragment

import cn.garlatec.xpg.modules.common.base.fragment.BaseVMFragment
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

/**
 * A tab with the view model that its type argument names.
 */
abstract class BaseFragment<VM : BaseViewModel> : BaseVMFragment<VM>()
