/*
 * Implements the collection provider by passing both calls straight to VideoWatchManager, so the
 * list and its removals are whatever that manager keeps.
 */
package cn.garlatec.xpg.modules.common.service

import android.content.Context

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.util.VideoWatchManager

/**
 * 路由函数实现
 */
class VideoCollectionServiceImpl : VideoCollectionService {

    /**
     * Needs no setup, since it keeps no state.
     */
    override fun init(context: Context?) {

    }

    override fun getVideoCollectionList(): List<Movie> {
        return VideoWatchManager.getVideoCollectionList()
    }

    override fun removeVideoCollectionRecord(data: Movie) {
        VideoWatchManager.removeVideoCollectionRecord(data)
    }
}
