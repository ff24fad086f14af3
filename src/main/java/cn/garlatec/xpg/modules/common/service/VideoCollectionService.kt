package cn.garlatec.xpg.modules.common.service

import cn.garlatec.xpg.modules.common.model.Movie

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 路由函数
 */
interface VideoCollectionService : IProvider {
    /**
     * 收藏记录
     */
    fun getVideoCollectionList(): List<Movie>
    /**
     * 删除收藏观看记录
     */
    fun removeVideoCollectionRecord(data: Movie)
}
