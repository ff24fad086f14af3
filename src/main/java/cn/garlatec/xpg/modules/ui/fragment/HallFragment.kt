/*
 * Shows the hall screen: a vertical list of movie sections, one featured movie at the top, and
 * three buttons that open ranking lists. On first lazy load the fragment observes the list
 * LiveData from HallViewModel. Each emission fills HallAdapter with the sections, rebinds the
 * featured movie and scrolls the page back to the top. A tap on a section or a ranking button
 * builds a HallListModel and hands it, with the tapped view, to HallCategoryMoreActivity.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.loadUrl
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.ui.activity.HallCategoryMoreActivity
import cn.garlatec.xpg.modules.ui.activity.SearchActivity
import cn.garlatec.xpg.modules.ui.adapter.HallAdapter
import cn.garlatec.xpg.modules.ui.model.HallListModel
import cn.garlatec.xpg.modules.ui.viewmodel.HallViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.appbar.MaterialToolbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HallFragment : BaseFragment<HallViewModel>(), OnItemClickListener {

    /**
     * Created on first use, after mActivity is available, so the same adapter instance is set up
     * in initView and refilled by every later emission.
     */
    private val mAdapter: HallAdapter by lazy { HallAdapter(mActivity) }

    override val getLayoutRes: Int get() {
        return R.layout.hall_fragment;
    }

    override fun initView() {
        requireView().findViewById<MaterialToolbar>(R.id.mSearchTv).setOnClickListener {
            SearchActivity.start(mActivity, it)
        }
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
        mAdapter.setOnItemClickListener(this)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter

        // Each ranking button opens the category screen with id 0, a fixed second value (12, 13 or
        // 14), a title, an empty movie list and an empty cover string.
        requireView().findViewById<ImageView>(R.id.btn_item_1).setOnClickListener {
            HallListModel(0, 12, "口碑榜", ArrayList()).let { model ->
                HallCategoryMoreActivity.start(mActivity, model, "", it)
            }

        }
        requireView().findViewById<ImageView>(R.id.btn_item_2).setOnClickListener {
            HallListModel(0, 13, "热片榜", ArrayList()).let { model ->
                HallCategoryMoreActivity.start(mActivity, model, "", it)
            }
        }
        requireView().findViewById<ImageView>(R.id.btn_item_3).setOnClickListener {
            HallListModel(0, 14, "热剧榜", ArrayList()).let { model ->
                HallCategoryMoreActivity.start(mActivity, model, "", it)
            }
        }

    }

    override fun lazyLoadData() {
        getListData(true)
    }

    private fun getListData(firstPage: Boolean = false) {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
        // requireView lookups below only run while a view exists.
        mViewModel.getAllList().observe(viewLifecycleOwner) {
            mAdapter.setList(it.list)
            updateHallTop(it.top)
            // Scrolls back to the top after new data is bound, so the featured movie is in view
            // again.
            requireView().findViewById<NestedScrollView>(R.id.scrollMain).fullScroll(
                View.FOCUS_UP
            )
        }
    }

    /**
     * 今日推荐
     */
    private fun updateHallTop(topInfo: Movie) {
        requireView().findViewById<ImageView>(R.id.img_today)
            .loadUrl(topInfo.pic)
        requireView().findViewById<AppCompatTextView>(R.id.t_today).text = topInfo.name
        // The listener is replaced on each update, so the featured area always plays the movie
        // from the latest emission.
        requireView().findViewById<FrameLayout>(R.id.btn_today).setOnClickListener {
            gotoOnlinePlayerActivity(mActivity, it, topInfo)
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows with an empty movie list ignore taps, because the first movie's picture is read
        // below as the cover. For a row holding 3 movies, list[0].pic is passed and the whole list
        // travels in the model.
        if (mAdapter.data[position].list.size > 0) {
            HallListModel(
                mAdapter.data[position].id,
                mAdapter.data[position].listid,
                mAdapter.data[position].title,
                mAdapter.data[position].list
            ).let {
                HallCategoryMoreActivity.start(
                    mActivity,
                    it,
                    mAdapter.data[position].list[0].pic,
                    view
                )
            }

        }
    }
}
