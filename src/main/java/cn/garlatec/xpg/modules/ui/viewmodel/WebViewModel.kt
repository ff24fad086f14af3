/*
 * Holds a UIApi but adds no methods or state beyond BaseViewModel.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.ui.api.UIApi
import javax.inject.Inject

class WebViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel()
