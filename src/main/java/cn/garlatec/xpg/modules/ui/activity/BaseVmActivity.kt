package cn.garlatec.xpg.modules.ui.activity

import cn.garlatec.xpg.modules.common.base.activity.BaseMVActivity
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel

/**
 * A screen with a view model and a plain layout.
 */
abstract class BaseVmActivity<VM : BaseViewModel> : BaseMVActivity<VM>()
