/*
 * Loads the hot-search keyword list from UIApi and returns the response's data as LiveData through
 * the base class's flowEx rather than liveDataEx.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.ui.api.UIApi
import cn.garlatec.xpg.modules.ui.model.HotkeyModel

import javax.inject.Inject

class LoginViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {

    fun getKeyWordList(): LiveData<List<HotkeyModel>> = flowEx {
        mApi.getHotSearchList().data
    }
}
