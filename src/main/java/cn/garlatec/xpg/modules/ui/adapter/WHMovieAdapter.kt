/*
 * Binds Movie items into the common_item_movie layout through BaseQuickAdapter, with its up-fetch
 * and load-more modules mixed in.
 */
package cn.garlatec.xpg.modules.ui.adapter

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.CommonItemMovieBinding
import cn.garlatec.xpg.modules.common.model.Movie
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WHMovieAdapter :
    BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.common_item_movie),
    UpFetchModule, LoadMoreModule
{
    override fun convert(holder: BaseViewHolder, item: Movie) {
        val bindingHolder = BaseDataBindingHolder<CommonItemMovieBinding>(holder.itemView)

        // A missing pic is replaced by a fixed string on the item itself, so the change stays in
        // the adapter's data before the movie reaches the binding.
        if(item.pic==null){
            item.pic = "nopic"
        }
        bindingHolder.dataBinding?.movie = item
    }
}
