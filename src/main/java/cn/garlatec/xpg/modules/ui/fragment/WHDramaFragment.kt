/*
 * Drama list screen: reuses the common filter and paging fragment, backed by WHDramaViewModel,
 * shows items with WHMovieAdapter and opens the online player on tap.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.view.View

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.ui.adapter.WHMovieAdapter
import cn.garlatec.xpg.modules.ui.viewmodel.WHDramaViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WHDramaFragment : WHCommonListFragment<WHDramaViewModel>() {

	override fun initView() {
		super.initView()
	}
	
	override fun getAdapter(): BaseQuickAdapter<Movie, BaseViewHolder> {
		return WHMovieAdapter();
	}
	
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// position indexes mAdapter.data, the list getListData fills, so the tapped Movie and its
		// view go to the player.
		gotoOnlinePlayerActivity(mActivity, view, mAdapter.data[position])
	}
}
