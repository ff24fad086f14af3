/*
 * Shows the warehouse screen as tabbed pages of list fragments built from filter data fetched at
 * run time. initView registers an observer on TYPE_LOADED_EVENT. initData requests the type
 * filters through mApi, stores them in vodTypes and then sets that event. The observer then
 * creates four list fragments, copies each type's class, year and area titles into them, and
 * attaches them to the ViewPager, the tab bar and the search toolbar.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.base.fragment.BaseFragment
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.common.model.VodType
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus
import cn.garlatec.xpg.modules.ui.activity.SearchActivity
import cn.garlatec.xpg.modules.ui.api.UIApi

import com.androidkun.xtablayout.XTabLayout
import com.google.android.material.appbar.MaterialToolbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * 仓库
 */
@AndroidEntryPoint
class WarehouseFragment : BaseFragment() {

    /**
     * Hilt fills this field when the fragment attaches, so it is ready before initData calls it.
     */
    @Inject
    lateinit var mApi: UIApi

    /**
     * This is assigned only by a successful request, and entry i supplies the filter titles for
     * the page at index i.
     */
    private lateinit var vodTypes: Array<VodType>

    /**
     * Its length sets the page count, so it must not exceed the four fragments in mFragmentList or
     * getItem fails for the extra positions.
     */
    private val mTabTitleList: Array<String> by lazy {
        resources.getStringArray(R.array.warehouse_titles)
    }
    var mFragmentList: Array<Fragment>? = null

    override val getLayoutRes: Int
        get() = R.layout.warehouse_fragment

    override fun initView() {
        // Fires each time TYPE_LOADED_EVENT is set, and at once with the value that an earlier
        // instance set; that one is skipped until this instance's own initData has assigned
        // vodTypes and set the event again.
        EventLiveDataBus.get().with(BaseConstant.TYPE_LOADED_EVENT, Boolean::class.java)
            .observe(this) {
                if (!this::vodTypes.isInitialized) return@observe

                // Fresh fragments on every emission, for types 1 to 4 in that order.
                mFragmentList = arrayOf(
                    WHMovieFragment().apply { type = 1 },
                    WHDramaFragment().apply { type = 2 },
                    WHVarietyFragment().apply { type = 3 },
                    WHComicFragment().apply { type = 4 }
                )

                for (i in vodTypes.indices) {
                    // Types past the fourth are ignored. With fewer than four types, the later
                    // pages get no titles assigned here.
                    if (i < mFragmentList!!.size) {
                        (mFragmentList!![i] as WHCommonListFragment<*>).classTitles = vodTypes[i].classes.toTypedArray()
                        (mFragmentList!![i] as WHCommonListFragment<*>).yeartitles = vodTypes[i].years.toTypedArray()
                        (mFragmentList!![i] as WHCommonListFragment<*>).areaTitles = vodTypes[i].areas.toTypedArray()
                    }
                }

                // Each emission installs a new adapter over the newly built fragments, replacing
                // the previous one.
                requireView().findViewById<ViewPager>(R.id.mViewPager).adapter =
                    object : FragmentStatePagerAdapter(
                        childFragmentManager,
                        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                    ) {
                        override fun getCount(): Int {
                            return mTabTitleList.size
                        }

                        override fun getItem(position: Int): Fragment {
                            return mFragmentList!![position]
                        }

                        override fun getPageTitle(position: Int): CharSequence? {
                            return mTabTitleList[position]
                        }

                        // This is left empty without calling super, so the base adapter does not
                        // remove a page's fragment when the page leaves the offscreen range.
                        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                        }
                    }
                // This builds one tab per page, labelled by getPageTitle.
                requireView().findViewById<XTabLayout>(R.id.mTabLayout)
                    .setupWithViewPager(requireView().findViewById(R.id.mViewPager))

                requireView().findViewById<MaterialToolbar>(R.id.mSearchTv)
                    .setOnClickListener { SearchActivity.start(mActivity, it) }
            }
    }

    override fun initData() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled if the fragment's lifecycle ends before
            // the reply arrives. A failed request leaves the pages unbuilt.
            vodTypes = try {
                // Only the reply's data list is kept, converted to an array.
                mApi.getVodTypeFilter().data.toTypedArray()
            } catch (e: Exception) {
                return@launch
            }

            // The event is set only after vodTypes is assigned, so the observer in initView passes
            // its guard and builds the pages.
            EventLiveDataBus.get()
                .with(BaseConstant.TYPE_LOADED_EVENT, Boolean::class.java)
                .setValue(true)
        }
    }
}
