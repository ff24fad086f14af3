package cn.garlatec.xpg.modules.ui.model

import cn.garlatec.xpg.modules.common.model.Movie

/**
 * One hall row; listid is the top list that its category screen loads.
 */
data class HallListModel(
    val id: Int,
    val listid: Int,
    val title: String,
    val list: List<Movie>
)
