@file:JvmName("HallAdapterKt")

package cn.garlatec.xpg.modules.ui.adapter

import android.app.Activity
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garlatec.xpg.modules.common.model.Movie

//---------------------------------------
//---热门推荐：排行榜关于该作品的 Adapter--
//---------------------------------------

//热门推荐对应关于作品的列表 Adapter
@BindingAdapter("dataList", "activity", requireAll = true)
fun RecyclerView.setHorizontallyData(dataList: List<Movie>, activity: Activity) {
    // Each call installs a new 3-column grid and a new adapter. Rows from an earlier dataList are
    // dropped, not merged.
    layoutManager = GridLayoutManager(context, 3)
    val adapter = HallAdapter.RankWorksAdapter(activity)
    // An empty dataList leaves the grid empty.
    adapter.addData(dataList)
    this.adapter = adapter
}
