/*
 * Binds ranking-category Movie rows and wires two row actions: tapping the card image opens the
 * online player for that movie, and tapping the collection button shares the movie's name as text
 * through ShareUtils.
 */
package cn.garlatec.xpg.modules.ui.adapter

import android.app.Activity
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.HallCategoryItemRankBinding
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.common.util.ShareUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//--------------------------------------------
//---热门推荐：排行榜分类的 Adapter---
//--------------------------------------------

class HallCategoryListAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.hall_category_item_rank) {
    override fun convert(holder: BaseViewHolder, item: Movie) {
        val bindingHolder = BaseDataBindingHolder<HallCategoryItemRankBinding>(holder.itemView)
        bindingHolder.dataBinding?.model = item
        bindingHolder.dataBinding?.ivCard?.apply {
            // Listeners are set again on every bind, replacing the one from the row's previous
            // item, so a recycled row never acts on an old movie.
            setOnClickListener {
                gotoOnlinePlayerActivity(mActivity, it, item)
            }
        }
        bindingHolder.dataBinding?.btnCollecion?.apply {
            setOnClickListener {
                ShareUtils.shareText(mActivity, item.name)
            }
        }
    }
}
