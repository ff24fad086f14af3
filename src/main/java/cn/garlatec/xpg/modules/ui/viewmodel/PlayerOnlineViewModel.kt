/*
 * Serves a player screen with two independent UIApi reads, the related movies for a movie id and
 * one movie's detail, each exposed as LiveData of the response's data.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData

import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.model.MovieDetail
import cn.garlatec.xpg.modules.ui.api.UIApi

import javax.inject.Inject

class PlayerOnlineViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {
    fun getRelateVideos(movieId: Int): LiveData<List<Movie>> = liveDataEx { mApi.getRelateVideos(movieId).data }

    fun getDetail(id: Int): LiveData<MovieDetail> = liveDataEx { mApi.getvoddetail(id).data }
}
