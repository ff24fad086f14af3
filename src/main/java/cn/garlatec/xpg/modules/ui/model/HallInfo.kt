package cn.garlatec.xpg.modules.ui.model

import cn.garlatec.xpg.modules.common.model.Movie

/**
 * The hall page: its rows and today's pick.
 */
data class HallInfo(
    val list: List<HallListModel>,
    val top: Movie
)
