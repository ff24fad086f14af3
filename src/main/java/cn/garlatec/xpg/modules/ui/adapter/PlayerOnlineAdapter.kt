/*
 * Binds a list of Movie objects into the common movie row layout; the layout reads the movie
 * variable to draw itself, and no click handling is added here.
 */
package cn.garlatec.xpg.modules.ui.adapter

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.CommonItemMovieBinding
import cn.garlatec.xpg.modules.common.model.Movie
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlayerOnlineAdapter() :
    BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.common_item_movie) {
    override fun convert(holder: BaseViewHolder, item: Movie) {
        BaseDataBindingHolder<CommonItemMovieBinding>(holder.itemView).dataBinding?.movie = item

    }
}
