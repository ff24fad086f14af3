/*
 * Binds a list of Movie objects to the common movie row layout, handing each item to the row's
 * data binding so the layout itself fills in the views.
 */
package cn.garlatec.xpg.modules.ui.adapter

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.CommonItemMovieBinding
import cn.garlatec.xpg.modules.common.model.Movie
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DownloadAdapter() :
    BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.common_item_movie) {
    override fun convert(holder: BaseViewHolder, item: Movie) {
        BaseDataBindingHolder<CommonItemMovieBinding>(holder.itemView).dataBinding?.movie = item

    }


}
