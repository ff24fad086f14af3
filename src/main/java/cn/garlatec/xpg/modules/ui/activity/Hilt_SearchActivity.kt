package cn.garlatec.xpg.modules.ui.activity

import cn.garlatec.xpg.modules.common.base.activity.BaseActivity

/**
 * Base of the @AndroidEntryPoint SearchActivity, which takes its view model by class.
 */
abstract class Hilt_SearchActivity : BaseActivity()
