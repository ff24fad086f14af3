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
        // Seeds only while empty. Later calls return the same LiveData without rereading saved
        // state.
        if (mLiveData.value == null) {
            // Falls back to 0 when no index was saved.
            val intValue = savedStateHandle.get<Int>(HOME_PAGE_INDEX) ?: 0
            // postValue delivers later, so value stays null until the main thread runs it.
            mLiveData.postValue(intValue)
        }

        return mLiveData
    }

    fun saveSelect(selectIndex: Int) {
        // Writes saved state only and leaves mLiveData unchanged.
        savedStateHandle.set(HOME_PAGE_INDEX, selectIndex)
    }
}
