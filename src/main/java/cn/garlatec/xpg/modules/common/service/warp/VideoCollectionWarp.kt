/*
 * Gives access to collected titles through the VideoCollectionService that ARouter looks up.
 */
package cn.garlatec.xpg.modules.common.service.warp

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.service.VideoCollectionService

import com.alibaba.android.arouter.launcher.ARouter

/**
 * The collection records through the routed VideoCollectionService.
 */
object VideoCollectionWarp {
    /**
     * Looked up again on every access instead of being kept.
     */
    private val service: VideoCollectionService
        get() = ARouter.getInstance().navigation(VideoCollectionService::class.java)

    /**
     * toMutableList builds a new list, so callers can edit it without changing what the service
     * returned.
     */
    fun getVideoCollectionList(): MutableList<Movie> = service.getVideoCollectionList().toMutableList()

    fun removeVideoCollectionRecord(data: Movie) = service.removeVideoCollectionRecord(data)
}
