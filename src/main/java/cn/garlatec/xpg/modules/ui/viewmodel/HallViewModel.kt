/*
 * Loads the hall info from UIApi and exposes only the response's data field as LiveData, built
 * with the base class's liveDataEx.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.ui.api.UIApi
import cn.garlatec.xpg.modules.ui.model.HallInfo

import javax.inject.Inject

class HallViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {

    fun getAllList(): LiveData<HallInfo> = liveDataEx {
        mApi.getHall().data
    }
}
