package cn.garlatec.xpg.modules.ui.activity

import cn.garlatec.xpg.modules.common.base.activity.BaseActivity

/**
 * Base of the @AndroidEntryPoint ShareActivity.
 */
abstract class Hilt_ShareActivity : BaseActivity()
