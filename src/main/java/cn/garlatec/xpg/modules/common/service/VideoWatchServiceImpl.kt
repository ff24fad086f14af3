/*
 * Implements the watch-record provider by passing both calls straight to VideoWatchManager, so
 * records come from and are removed there.
 */
package cn.garlatec.xpg.modules.common.service

import android.content.Context

import cn.garlatec.xpg.modules.common.model.MovieWatch
import cn.garlatec.xpg.modules.common.util.VideoWatchManager

/**
 * 路由函数实现
 */
class VideoWatchServiceImpl : VideoWatchService {

    /**
     * Needs no setup, since it keeps no state.
     */
    override fun init(context: Context?) {

    }

    override fun getVideoWatchList(): List<MovieWatch> {
        return VideoWatchManager.getVideoWatchList()
    }

    override fun removeVideoWatchRecord(data: MovieWatch) {
        VideoWatchManager.removeVideoWatchRecord(data)
    }
}
