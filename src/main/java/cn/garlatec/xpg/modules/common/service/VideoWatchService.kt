package cn.garlatec.xpg.modules.common.service

import cn.garlatec.xpg.modules.common.model.MovieWatch

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 路由函数
 */
interface VideoWatchService : IProvider {
    /**
     * 观看记录
     */
    fun getVideoWatchList(): List<MovieWatch>
    /**
     * 删除观看记录
     */
    fun removeVideoWatchRecord(data: MovieWatch)
}
