/*
 * Shows a paged, pull-to-refresh list of UserRefer records and two totals taken from
 * UserReferViewModel. The first load and every refresh call loaddata(true) for page one. The
 * adapter's load-more module calls loaddata() for later pages. Each result either replaces the
 * list or is appended to it, and the totals are redrawn every time.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.setToolBar
import cn.garlatec.xpg.modules.common.model.UserRefer
import cn.garlatec.xpg.modules.ui.adapter.UserReferAdapter
import cn.garlatec.xpg.modules.ui.viewmodel.UserReferViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_mainshare_list.*

@AndroidEntryPoint
class MainshareListActivity : BaseVmActivity<UserReferViewModel>() {
    // Must be assigned in initView before loaddata runs, otherwise reading this lateinit property
    // throws.
    lateinit var mAdapter: BaseQuickAdapter<UserRefer, BaseViewHolder>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(findViewById<Toolbar>(R.id.mToolbar))
    }

    fun getAdapter(): BaseQuickAdapter<UserRefer, BaseViewHolder> {
        return UserReferAdapter()
    }

    override val getLayoutRes get() = R.layout.activity_mainshare_list

    override fun initView() {
        mAdapter = getAdapter()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loaddata()
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        refreshTop.setOnRefreshListener {
            loaddata(true)
        }
    }

    override fun initData() {
        loaddata(true)
    }

    fun loaddata(firstPage: Boolean = false) {
        mViewModel.getListData(firstPage).observerKt {
            // An empty result on the first page clears the list and stops the refresh spinner. On
            // any page, an empty result ends load-more if the view model reports loadedcompleted.
            // Otherwise it marks the load complete, so scrolling can request again.
            if (it.userReferList.isNullOrEmpty()) {
                if (firstPage) {
                    mAdapter.setList(ArrayList())
                    refreshTop.isRefreshing = false
                }
                if (mViewModel.loadedcompleted) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else
                    mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // A first page replaces the whole list. A later page is appended and only finishes
                // the load-more state.
                if (firstPage) {
                    mAdapter.setList(it.userReferList)
                    refreshTop.isRefreshing = false
                } else {
                    mAdapter.addData(it.userReferList!!)
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            // Both totals are rewritten on every result, empty or not. For example, totalinvites 3
            // shows as "3人".
            tv_total.text = String.format("%d人", mViewModel.totalinvites)
            tv_totaldays.text = String.format("%d天", mViewModel.totalrewarddays)
        }
    }
}
