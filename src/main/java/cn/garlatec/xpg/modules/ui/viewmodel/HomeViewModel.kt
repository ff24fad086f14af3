package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.global.ConfigKeys
import cn.garlatec.xpg.modules.common.global.Configurator

import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val mConfigurator: Configurator
) : BaseViewModel() {

    private val HOME_PAGE_INDEX = "home_page_index"

    private val mLiveData = MutableLiveData<Int>()

    fun getAppUpdateUrl() = mConfigurator.getConfiguration<String>(ConfigKeys.APP_UPDATE_URL)

    fun getSelected(): LiveData<Int> {
        // Reread on every call, so a recreated screen gets the tab chosen last; falls back to 0
        // when no index was saved.
        mLiveData.value = savedStateHandle.get<Int>(HOME_PAGE_INDEX) ?: 0

        return mLiveData
    }

    fun saveSelect(selectIndex: Int) {
        // Saved state only: the screen switches itself, and getSelected reads it back.
        savedStateHandle.set(HOME_PAGE_INDEX, selectIndex)
    }
}
