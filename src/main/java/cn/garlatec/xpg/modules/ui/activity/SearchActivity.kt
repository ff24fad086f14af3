/*
 * Runs a video search screen. A search starts from the keyboard's search action or from a
 * hot-keyword chip; both show the keyword chip and a loading dialog, then ask WHSearchViewModel
 * for page one. The keyword stays in searchtext, so pull-to-refresh reruns page one and load-more
 * fetches later pages with the same term. getSearchVideo then shows either the keyword area, the
 * results container or the empty view.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.hideInputKeyboard
import cn.garlatec.xpg.modules.common.ext.commonMaterialContainerTransformConfig
import cn.garlatec.xpg.modules.common.ext.immersionStatusBar
import cn.garlatec.xpg.modules.ui.adapter.SearchAdapter
import cn.garlatec.xpg.modules.ui.model.HotkeyModel
import cn.garlatec.xpg.modules.ui.viewmodel.WHSearchViewModel

import com.android.tu.loadingdialog.LoadingDailog
import com.google.android.material.chip.Chip
import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.activity_search.*

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {

    override fun initWindow() {
        commonMaterialContainerTransformConfig()
    }

    // Last submitted keyword, reused by refresh and load-more; it is null until a first search,
    // and an empty submission overwrites it with an empty string.
    private var searchtext: String? = null

    companion object {
        /**
         * The shared-element name comes from R.string.shared_element_container, so startView
         * animates into this screen only if the target layout carries the same transition name.
         */
        fun start(context: Activity, startView: View) {
            val intent = Intent(context, SearchActivity::class.java)
            val activityOptions =
                ActivityOptions.makeSceneTransitionAnimation(
                    context,
                    startView,
                    context.getString(R.string.shared_element_container)
                )
            context.startActivity(intent, activityOptions.toBundle())
        }
    }


    override fun initView() {
        if (!ImmersionBar.checkFitsSystemWindows(window.decorView)) {

            immersionStatusBar(true, android.R.color.white, true, 0.2f)
        }
        mBackTv.setOnClickListener { onBackPressed() }
        refreshSearchLayout.setOnRefreshListener { getSearchVideo(true, searchtext) }
        initSearchEditText()
        initChip()
        initRecyclerView()
    }

    override val getLayoutRes get() = R.layout.activity_search

    private val mAdapter by lazy { SearchAdapter(this) }

    /**
     * 加载对话框
     */
    private val mLoadingDialog by lazy {
        LoadingDailog.Builder(this)
            .setMessage(getString(R.string.loading_text))
            .create()
    }

    private fun initSearchEditText() {
        //设置软键盘搜索按钮的监听
        mSearchEt.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                v.hideInputKeyboard()
                val text = mSearchEt.text.toString()
                searchtext = text
                if (text.isNotEmpty()) {
                    showLoadingView(text)
                    getSearchVideo(true, searchtext)
                }

                true
            } else false
        }
    }

    private fun initChip() {
        // Puts the screen back in keyword-entry mode: the edit text and keyword list reappear, the
        // results and empty views hide, and the adapter list is emptied.
        mChip.setOnCloseIconClickListener {
            mSearchEt.visibility = View.VISIBLE
            mKeyWordLL.visibility = View.VISIBLE
            mEmptyLL.visibility = View.GONE
            mSearchContainer.visibility = View.GONE
            mChip.visibility = View.GONE
            mSearchEt.setText("")
            mChip.setText("")
            mSearchEt.requestFocus()
            mAdapter.setList(arrayListOf())
        }
    }

    private fun initRecyclerView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.itemAnimator = null
        mRecyclerView.setHasFixedSize(true)
        // Load-more is not fired automatically at the list end; when it does fire, it requests the
        // next page with the stored keyword.
        mAdapter.loadMoreModule.isAutoLoadMore = false
        mAdapter.loadMoreModule.setOnLoadMoreListener { getSearchVideo(false, searchtext) }
        mRecyclerView.adapter = mAdapter
    }

    // Swaps the edit text for a chip labeled with the keyword and shows the dialog; hideLoading is
    // where this class dismisses it.
    private fun showLoadingView(keyword: String) {
        mChip.visibility = View.VISIBLE
        mChip.setText(keyword)
        mSearchEt.visibility = View.GONE
        mLoadingDialog.show()
    }


    override fun initData() {
        getMViewModel<WHSearchViewModel>().getKeyWordList().observe(this) { initKeyWordView(it) }
    }

    private fun initKeyWordView(keyWordList: List<HotkeyModel>) {
        // Each emission of the keyword list rebuilds the chips from scratch, so repeated emissions
        // never stack duplicates.
        mChipGroup.removeAllViews()
        for (item in keyWordList) {
            val view = layoutInflater.inflate(R.layout.item_search_chip, mChipGroup, false) as Chip
            view.text = item.name
            view.setOnClickListener {
                showLoadingView(item.name)
                // Stored before the request so later refreshes and load-more calls use this chip's
                // keyword.
                searchtext = item.name
                getSearchVideo(true, item.name)
            }
            mChipGroup.addView(view)
        }
    }

    // newSearch true replaces the list and false appends to it. Empty results on a new search, or
    // while no rows are shown, switch to the empty view. Empty results on a later page with rows
    // already shown call loadMoreEnd; for example, a page two that returns nothing under 20 rows
    // ends paging.
    private fun getSearchVideo(newSearch: Boolean, keyword: String?) {
        getMViewModel<WHSearchViewModel>().searchVideoList(newSearch, keyword)
            .observerKt {
                if (it.isNotEmpty()) {
                    mKeyWordLL.visibility = View.GONE
                    mEmptyLL.visibility = View.GONE
                    mSearchContainer.visibility = View.VISIBLE
                    if (newSearch) {
                        // The total in the header is read from the view model's totalcount after
                        // the first page arrives.
                        mSearchCountTv.text = String.format(
                            "— 「%s」搜索结果共%s个  —",
                            keyword,
                            getMViewModel<WHSearchViewModel>().totalcount
                        )
                        mAdapter.setList(it)
                        refreshSearchLayout.isRefreshing = false
                    } else {
                        mAdapter.addData(it)
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }

                } else if (newSearch || mAdapter.itemCount == 0) {
                    // No results for a new search, or an empty list: show the empty view.
                    mAdapter.setList(null)
                    refreshSearchLayout.isRefreshing = false
                    mKeyWordLL.visibility = View.GONE
                    mSearchContainer.visibility = View.GONE
                    mEmptyLL.visibility = View.VISIBLE
                    mAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            }
    }

    override fun hideLoading() {
        mLoadingDialog.dismiss()
    }

}
