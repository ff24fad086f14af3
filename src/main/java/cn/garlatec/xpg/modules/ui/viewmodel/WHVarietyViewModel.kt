/*
 * Adds nothing to WHCommonListViewModel and inherits its paged listing unchanged.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import cn.garlatec.xpg.modules.ui.api.UIApi
import javax.inject.Inject

class WHVarietyViewModel @Inject constructor(private val mApi: UIApi) : WHCommonListViewModel(mApi)
