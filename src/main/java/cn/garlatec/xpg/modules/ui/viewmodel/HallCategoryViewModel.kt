/*
 * Fetches the movie list for a caller-chosen top id from UIApi, wrapping the response's data in
 * LiveData via the base class's liveDataEx.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.ui.api.UIApi

import javax.inject.Inject

class HallCategoryViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {

    fun getTopList(topId: Int): LiveData<List<Movie>> = liveDataEx {
        mApi.getTopList(topId).data
    }
}
