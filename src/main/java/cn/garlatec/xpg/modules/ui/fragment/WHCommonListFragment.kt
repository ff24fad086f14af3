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
 * Base for a filterable three-column list of Movie items. Subclasses supply the adapter and view
 * model. Picking any tab stores that filter and reloads from the first page.
 */
abstract class WHCommonListFragment<VM : WHCommonListViewModel> : BaseVMFragment<VM>(), HeaderScrollHelper.ScrollableContainer, OnItemClickListener {
	/**
	 * areaTitles, classTitles and yeartitles must be set before initView runs, because the filter
	 * tabs are built only there. A null array leaves just the "全部" tab.
	 */
	var areaTitles: Array<String>? = null
	var classTitles: Array<String>? = null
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
	private val mCategoryTitle1 by lazy {
		resources.getStringArray(R.array.wh_rank_titles)
	}
	/**
	 * Matched by index to the wh_rank_titles entries. That array must have no more than three
	 * items, or the tab loop reads past this one.
	 */
	private val mSortTypes: Array<String> = arrayOf("updatetime", "hits", "score")
	lateinit var mAdapter: BaseQuickAdapter<Movie, BaseViewHolder>
	var type = 1
	
	// 重写方法
	override val getLayoutRes: Int get() {
		return cn.garlatec.xpg.R.layout.warehouse_fragment_common_refresh
	}
	
	open override fun initView() {
		val mHeaderScrollView = requireView().findViewById<HeaderScrollView>(cn.garlatec.xpg.R.id.mHeaderSV)
		mHeaderScrollView.setCurrentScrollableContainer(this)
		requireView().findViewById<RecyclerView>(cn.garlatec.xpg.R.id.mRecyclerView).layoutManager = GridLayoutManager(
			requireContext(),
			3
		)
		// No item animations run when setList swaps the whole list.
		requireView().findViewById<RecyclerView>(cn.garlatec.xpg.R.id.mRecyclerView).itemAnimator = null
		requireView().findViewById<RecyclerView>(cn.garlatec.xpg.R.id.mRecyclerView).setHasFixedSize(true)
		// Fixed height is screen height minus bar height minus 55dp. For example, a 2340px screen
		// with a 72px bar at density 3 gives 2340 - 72 - 165 = 2103px.
		requireView().findViewById<RecyclerView>(cn.garlatec.xpg.R.id.mRecyclerView).layoutParams = LinearLayout.LayoutParams(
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
		// Load-more asks for the next page with the current filters and sort.
		mAdapter.loadMoreModule.setOnLoadMoreListener {
			mIsLoadMore = true
			loaddata()
		}
		requireView().findViewById<SwipeRefreshLayout>(cn.garlatec.xpg.R.id.refreshLayout)
			.setOnRefreshListener { loaddata(true) }
		requireView().findViewById<RecyclerView>(cn.garlatec.xpg.R.id.mRecyclerView).adapter = mAdapter
		
		for (i in mCategoryTitle1.indices) {
			val mTabCategory: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory)
			val tab = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory).newTab()
			tab.setText(mCategoryTitle1[i])
			// The tag is the sort key passed to changesort.
			tab.setTag(mSortTypes[i])
			mTabCategory.addTab(tab)
		}
		// Registered after the tabs are added, so building them triggers no reload. The first load
		// comes from lazyLoadData.
		requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory).addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changesort(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
		
		val mTabCategory1: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory1)
		val tab = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory1).newTab()
		// The "全部" tab has no tag. Selecting it passes null, which clears that filter.
		tab.setText("全部")
		mTabCategory1.addTab(tab)
		if (areaTitles != null) {
			for (i in areaTitles!!.indices) {
				val mTabCategory12: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory1)
				val tab2 = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory1).newTab()
				tab2.setText(areaTitles!![i])
				// The label text doubles as the filter value sent with the request.
				tab2.setTag(tab2.getText())
				mTabCategory12.addTab(tab2)
			}
		}
		requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory1).addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changeArea(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
		
		val mTabCategory2: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory2)
		val tab1 = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory2).newTab()
		tab1.setText("全部")
		mTabCategory2.addTab(tab1)
		if (classTitles != null) {
			for (i in classTitles!!.indices) {
				val mTabCategory22: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory2)
				val tab2 = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory2).newTab()
				tab2.setText(classTitles!![i])
				tab2.setTag(tab2.getText())
				mTabCategory22.addTab(tab2)
			}
		}
		requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory2).addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changeClass(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
		
		val mTabCategory3: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory3)
		val tab3 = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory3).newTab()
		tab3.setText("全部")
		mTabCategory3.addTab(tab3)
		if (yeartitles != null) {
			for (i in yeartitles!!.indices) {
				val mTabCategory32: XTabLayout = requireView().findViewById(cn.garlatec.xpg.R.id.mCategory3)
				val tab2 = requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory3).newTab()
				tab2.setText(yeartitles!![i])
				tab2.setTag(tab2.getText())
				mTabCategory32.addTab(tab2)
			}
		}
		requireView().findViewById<XTabLayout>(cn.garlatec.xpg.R.id.mCategory3).addOnTabSelectedListener(object :
			XTabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: XTabLayout.Tab) {
				changeYear(tab.tag as String?)
			}
			
			override fun onTabUnselected(tab: XTabLayout.Tab) {}
			override fun onTabReselected(tab: XTabLayout.Tab) {}
		})
	}
	
	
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
		// A non-empty first page replaces the list and hides the empty tip. A non-empty later page
		// is appended. An empty first page clears the list and shows the tip.
		mViewModel.getListData(firstPage, type, area, clz, year, sortby).observerKt {
			if (it.isNotEmpty()) {
				if (firstPage) {
					requireView().findViewById<TextView>(cn.garlatec.xpg.R.id.tListNodeTips).setVisibility(
						View.GONE
					)
					mAdapter.setList(it)
					requireView().findViewById<SwipeRefreshLayout>(cn.garlatec.xpg.R.id.refreshLayout).setRefreshing(false)
				} else {
					mAdapter.addData(it)
					mAdapter.loadMoreModule.loadMoreComplete()
				}
			} else {
				if (firstPage) {
					mAdapter.setList(ArrayList<Movie>())
					requireView().findViewById<TextView>(cn.garlatec.xpg.R.id.tListNodeTips).setVisibility(
						View.VISIBLE
					)
					requireView().findViewById<SwipeRefreshLayout>(cn.garlatec.xpg.R.id.refreshLayout).setRefreshing(false)
				}
				// On an empty result, the view model's loadedcompleted flag decides between
				// showing the end footer and allowing another load-more.
				if (mViewModel.loadedcompleted) {
					mAdapter.loadMoreModule.loadMoreEnd(false)
				} else {
					mAdapter.loadMoreModule.loadMoreComplete()
				}
			}
		}
	}
	
	/**
	 * Always sends the stored type, filters and sort. A null filter means no filter.
	 */
	fun loaddata(firstPage: Boolean = false) {
		mIsLoadMore = !firstPage
		getListData(firstPage, type, areaFilter, classFilter, yearFilter, sortby)
	}
	
	/**
	 * Each change* setter stores the value and restarts from the first page.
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
			requireView().findViewById<SwipeRefreshLayout>(cn.garlatec.xpg.R.id.refreshLayout).setRefreshing(false)
		}
	}
	
	open fun getLayoutManager(): RecyclerView.LayoutManager {
		return LinearLayoutManager(context)
	}
	
	override fun hideLoading() {}
	
	abstract fun getAdapter(): BaseQuickAdapter<Movie, BaseViewHolder>
	
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}
	
	/**
	 * Returns null once the fragment has no view.
	 */
	override fun getScrollableView(): View? {
		return view?.findViewById<View>(cn.garlatec.xpg.R.id.mRecyclerView)
	}
}
