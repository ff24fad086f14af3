/*
 * Fills in the two hooks of WHCommonListFragment: the adapter that draws each Movie row, and what
 * a tap does, which is to open the online player for that row's movie.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.view.View

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.ui.adapter.WHMovieAdapter
import cn.garlatec.xpg.modules.ui.viewmodel.WHComicViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

/**
 * Comic list. It uses WHMovieAdapter and opens the online player for the tapped item.
 */
@AndroidEntryPoint
class WHComicFragment : WHCommonListFragment<WHComicViewModel>() {

    override fun getAdapter(): BaseQuickAdapter<Movie, BaseViewHolder> {
        return WHMovieAdapter()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The movie is read from mAdapter.data at the tapped position, not from the adapter
        // argument, and the tapped view goes along to the router.
        gotoOnlinePlayerActivity(mActivity, view, mAdapter.data[position])
    }
}
