/*
 * Shows Movie search results in a pageable list: LoadMoreModule lets the screen append further
 * pages, and each row binds its movie and opens the online player when its card image is tapped.
 */
package cn.garlatec.xpg.modules.ui.adapter

import android.app.Activity
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.ItemSearchVideoBinding
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

//--------------------------------------------
//---在线搜索的列表 Adapter---
//--------------------------------------------

class SearchAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.item_search_video), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Movie) {
        val bindingHolder = BaseDataBindingHolder<ItemSearchVideoBinding>(holder.itemView)
        bindingHolder.dataBinding?.model = item
        bindingHolder.dataBinding?.ivCard?.apply {
            setOnClickListener {
                // The card view is passed as the clicked view together with the activity and the
                // movie bound to this row.
                gotoOnlinePlayerActivity(mActivity, it, item)
            }
        }

    }
}
