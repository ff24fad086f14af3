/*
 * Injectable view model that receives UIApi but defines no methods beyond BaseViewModel's.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.ui.api.UIApi

import javax.inject.Inject

class PlayerStoreViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {
}
