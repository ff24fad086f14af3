/*
 * A paged three-column grid of Movie items that can be filtered by sort order, area, class and
 * year. initView sets up the list, swipe refresh, load-more and four tab rows. Selecting a tab
 * stores that filter and calls loaddata(true), which sends all stored filters plus type to the
 * view model. getListData then replaces or appends adapter data, shows or hides the empty tip, and
 * ends the refresh spinner or the load-more state. Subclasses supply the adapter and the
 * item-click handling, and must set areaTitles, classTitles and yeartitles before initView for
 * those tab rows to appear.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.base.fragment.BaseVMFragment
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.util.headerScrollView.CommonUtil
import cn.garlatec.xpg.modules.common.util.headerScrollView.HeaderScrollHelper
import cn.garlatec.xpg.modules.common.util.headerScrollView.HeaderScrollView
import cn.garlatec.xpg.modules.ui.viewmodel.WHCommonListViewModel

import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Serves as the HeaderScrollView's scrollable container and as the adapter's item-click listener;
 * VM must supply getListData and loadedcompleted.
 */
abstract class WHCommonListFragment<VM : WHCommonListViewModel> : BaseVMFragment<VM>(), HeaderScrollHelper.ScrollableContainer, OnItemClickListener {
	/**
	 * Area, class and year titles become tabs only if they are set before initView runs; each
	 * title is also the filter value sent when its tab is picked.
	 */
	var areaTitles: Array<String>? = null
	var classTitles: Array<String>? = null
	/**
	 * Stored filters and sort key, all four sent on every request; null means that row adds no
	 * filter.
	 */
	private var areaFilter: String? = null
	private var classFilter: String? = null
	private var sortby: String? = null
	private var yearFilter: String? = null
	var yeartitles: Array<String>? = null
	/**
	 * True while the latest request is a load-more. handlerError then marks the load-more as
	 * failed; after a first page it stops the refresh spinner instead.
	 */
	private var mIsLoadMore = false
	private val mSortTitles by lazy {
		resources.getStringArray(R.array.wh_rank_titles)
	}
	/**
	 * Sort keys matched to mSortTitles by index; the selected one is sent as sortby.
	 */
	private val mSortTypes: Array<String> = arrayOf("updatetime", "hits", "score")
	lateinit var mAdapter: BaseQuickAdapter<Movie, BaseViewHolder>
	/**
	 * Sent unchanged as the type argument of every list request; neither subclass here sets it.
	 */
	var type = 1
	
	// 重写方法
	override val getLayoutRes: Int get() {
		return R.layout.warehouse_fragment_common_refresh
	}
	
	open override fun initView() {
		// Registering this fragment lets the header scroll view ask getScrollableView for the
		// RecyclerView.
		requireView().findViewById<HeaderScrollView>(R.id.mHeaderSV).setCurrentScrollableContainer(this)
		requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = GridLayoutManager(
			requireContext(),
			3
		)
		requireView().findViewById<RecyclerView>(R.id.mRecyclerView).itemAnimator = null
		requireView().findViewById<RecyclerView>(R.id.mRecyclerView).setHasFixedSize(true)
		// Height is screen height minus bar height minus 55dp; e.g. 2000 - 80 - 165 (55dp at
		// density 3) gives 1755 px.
		requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutParams = LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			CommonUtil.getScreenHeight(
				requireContext()
			) - CommonUtil.getBarHeight(requireContext()) - CommonUtil.dp2px(
				requireContext(),
				55f
			)
		)
		mAdapter = getAdapter()
		mAdapter.setOnItemClickListener(this)
		// Load-more keeps the current filters and passes firstPage false, so the view model
		// decides which page comes next.
		mAdapter.loadMoreModule.setOnLoadMoreListener {
			mIsLoadMore = true
			loaddata()
		}
		// Pull-to-refresh reloads the first page with the filters unchanged.
		requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
			.setOnRefreshListener { loaddata(true) }
		requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
		
		// Tab i gets mSortTitles[i] as text and mSortTypes[i] as tag, so wh_rank_titles may hold
		// at most three entries.
		for (i in mSortTitles.indices) {
			val sortTabs: XTabLayout = requireView().findViewById(R.id.mCategory)
			val tab = sortTabs.newTab()
			tab.setText(mSortTitles[i])
			tab.setTag(mSortTypes[i])
			sortTabs.addTab(tab)
		}
		requireView().findViewById<XTabLayout>(R.id.mCategory).addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changesort(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
		
		val areaTabs: XTabLayout = requireView().findViewById(R.id.mCategory1)
		val allAreasTab = areaTabs.newTab()
		// No tag is set on this tab, unlike the title tabs, so picking it does not pass a title to
		// changeArea.
		allAreasTab.setText("全部")
		areaTabs.addTab(allAreasTab)
		if (areaTitles != null) {
			for (i in areaTitles!!.indices) {
				val areaTab = areaTabs.newTab()
				areaTab.setText(areaTitles!![i])
				// The tag copies the visible text, so the area title itself becomes the filter
				// value.
				areaTab.setTag(areaTab.getText())
				areaTabs.addTab(areaTab)
			}
		}
		areaTabs.addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changeArea(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
		
		val classTabs: XTabLayout = requireView().findViewById(R.id.mCategory2)
		val allClassesTab = classTabs.newTab()
		allClassesTab.setText("全部")
		classTabs.addTab(allClassesTab)
		if (classTitles != null) {
			for (i in classTitles!!.indices) {
				val classTab = classTabs.newTab()
				classTab.setText(classTitles!![i])
				classTab.setTag(classTab.getText())
				classTabs.addTab(classTab)
			}
		}
		classTabs.addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changeClass(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
		
		val yearTabs: XTabLayout = requireView().findViewById(R.id.mCategory3)
		val allYearsTab = yearTabs.newTab()
		allYearsTab.setText("全部")
		yearTabs.addTab(allYearsTab)
		if (yeartitles != null) {
			for (i in yeartitles!!.indices) {
				val yearTab = yearTabs.newTab()
				yearTab.setText(yeartitles!![i])
				yearTab.setTag(yearTab.getText())
				yearTabs.addTab(yearTab)
			}
		}
		yearTabs.addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changeYear(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
	}
	
	
	/**
	 * The first fetch loads page one with whatever filters are stored at that moment.
	 */
	override fun lazyLoadData() {
		loaddata(true)
	}
	
	private fun getListData(
		firstPage: Boolean = false,
		type: Int,
		area: String? = null,
		clz: String? = null,
		year: String? = null,
		sortby: String? = null
	) {
		// Results arrive through observerKt; a non-empty first page replaces the list and stops
		// the spinner, and a non-empty later page is appended and the load-more finishes.
		mViewModel.getListData(firstPage, type, area, clz, year, sortby).observerKt {
			if (it.isNotEmpty()) {
				if (firstPage) {
					requireView().findViewById<TextView>(R.id.tListNodeTips).setVisibility(
						View.GONE
					)
					mAdapter.setList(it)
					requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
				} else {
					mAdapter.addData(it)
					mAdapter.loadMoreModule.loadMoreComplete()
				}
			} else {
				// An empty first page clears the grid and shows the no-data tip instead of leaving
				// the old items.
				if (firstPage) {
					mAdapter.setList(ArrayList<Movie>())
					requireView().findViewById<TextView>(R.id.tListNodeTips).setVisibility(
						View.VISIBLE
					)
					requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
				}
				// For any empty result, loadedcompleted picks between ending load-more for good
				// and leaving it available for another try.
				if (mViewModel.loadedcompleted) {
					mAdapter.loadMoreModule.loadMoreEnd(false)
				} else {
					mAdapter.loadMoreModule.loadMoreComplete()
				}
			}
		}
	}
	
	fun loaddata(firstPage: Boolean = false) {
		// True here marks a load-more and false a refresh; handlerError reads it to decide which
		// indicator to reset.
		mIsLoadMore = !firstPage
		getListData(firstPage, type, areaFilter, classFilter, yearFilter, sortby)
	}
	
	/**
	 * Each filter or sort change reloads from the first page, so the list restarts under the new
	 * setting.
	 */
	open fun changesort(newsort: String?) {
		sortby = newsort
		loaddata(true)
	}
	
	open fun changeArea(area: String?) {
		areaFilter = area
		loaddata(true)
	}
	
	open fun changeClass(cla: String?) {
		classFilter = cla
		loaddata(true)
	}
	
	open fun changeYear(year: String?) {
		yearFilter = year
		loaddata(true)
	}
	
	override fun handlerError() {
		if (mIsLoadMore) {
			mAdapter.loadMoreModule.loadMoreFail()
		} else {
			requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setRefreshing(false)
		}
	}
	
	open fun getLayoutManager(): RecyclerView.LayoutManager {
		return LinearLayoutManager(context)
	}
	
	override fun hideLoading() {}
	
	abstract fun getAdapter(): BaseQuickAdapter<Movie, BaseViewHolder>
	
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
	
	/**
	 * Uses the nullable view, so this returns null when the fragment has no view yet.
	 */
	override fun getScrollableView(): View? {
		return view?.findViewById<View>(R.id.mRecyclerView)
	}
}
