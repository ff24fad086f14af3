/*
 * Shows a list page for the variety category. The shared list fragment logic is filled by a
 * WHMovieAdapter, and tapping a row opens the online player for that row's movie.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.view.View

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.ui.adapter.WHMovieAdapter
import cn.garlatec.xpg.modules.ui.viewmodel.WHVarietyViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

/**
 * 仓库综艺
 */
@AndroidEntryPoint
class WHVarietyFragment : WHCommonListFragment<WHVarietyViewModel>() {

    override fun initView() {
        super.initView()
    }

    override fun getAdapter(): BaseQuickAdapter<Movie, BaseViewHolder> {
        return WHMovieAdapter()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The click position indexes mAdapter's data, and the clicked view is passed along with
        // the movie. The cast to Movie relies on the adapter from getAdapter holding Movie items.
        gotoOnlinePlayerActivity(mActivity, view, mAdapter.data[position] as Movie)
    }
}
