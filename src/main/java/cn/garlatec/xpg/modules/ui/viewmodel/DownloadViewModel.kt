/*
 * Exposes the movie list with top id 9 as LiveData, fetched through UIApi inside the base class's
 * liveDataEx builder.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.ui.api.UIApi

import javax.inject.Inject

class DownloadViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {

    fun getAllList(): LiveData<List<Movie>> = liveDataEx {
        // Only the response's data field is passed on.
        mApi.getTopList(9).data
    }
}
