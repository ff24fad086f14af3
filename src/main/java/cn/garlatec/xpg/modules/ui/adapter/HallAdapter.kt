/*
 * Builds the hall ranking list: HallAdapter binds each HallListModel and the host Activity into a
 * ranking row, and the dataList/activity binding adapter below can fill a nested RecyclerView with
 * a three-column grid of movies through RankWorksAdapter, whose cover clicks open the online
 * player.
 */
package cn.garlatec.xpg.modules.ui.adapter

import android.app.Activity
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.CommonItemMovieBinding
import cn.garlatec.xpg.databinding.HallItemRankBinding
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.ui.model.HallListModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * LoadMoreModule lets the owning screen attach paged loading to this list.
 */
class HallAdapter(private val mActivity: Activity) :
    BaseQuickAdapter<HallListModel, BaseViewHolder>(R.layout.hall_item_rank),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: HallListModel) {
        val bindingHolder = BaseDataBindingHolder<HallItemRankBinding>(holder.itemView)
        bindingHolder.dataBinding?.model = item
        // Passed to the row's binding as a variable, so the layout can forward it to views that
        // need an Activity.
        bindingHolder.dataBinding?.activity = mActivity
    }


    class RankWorksAdapter(private val activity: Activity) :
        BaseQuickAdapter<Movie, BaseViewHolder>(R.layout.common_item_movie) {
        override fun convert(holder: BaseViewHolder, item: Movie) {
            val bindingHolder = BaseDataBindingHolder<CommonItemMovieBinding>(holder.itemView)
            bindingHolder.dataBinding?.movie = item
            bindingHolder.dataBinding?.llCover?.apply {
                setOnClickListener {
                    gotoOnlinePlayerActivity(activity, it, item)
                }
            }
        }
    }
}

//---------------------------------------
//---热门推荐：排行榜关于该作品的 Adapter--
//---------------------------------------

//热门推荐对应关于作品的列表 Adapter
@BindingAdapter("dataList", "activity", requireAll = true)
fun RecyclerView.setHorizontallyData(dataList: List<Movie>, activity: Activity) {
    // Each bind replaces the layout manager and the adapter, so a previous list is never appended
    // to; 5 movies lay out as rows of 3 and 2.
    layoutManager = GridLayoutManager(context, 3)
    val adapter = HallAdapter.RankWorksAdapter(activity)
    adapter.addData(dataList)
    this.adapter = adapter
}
