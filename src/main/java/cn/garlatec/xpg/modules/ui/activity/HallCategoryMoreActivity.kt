/*
 * Shows the item list of one hall category with pull-to-refresh, opened through a shared-element
 * container transition. start puts the model's id, listid and title plus a header image into the
 * intent, keeps the model in the companion, and launches with the scene-transition bundle.
 * initWindow applies the matching container-transform setup. initData binds the title and header
 * from the extras and loads the list for listid. getTopList observes the view model's result,
 * fills the adapter, swaps the header for the first item's picture, and stops the refresh
 * indicator.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.HallActivityCategoryMoreBinding
import cn.garlatec.xpg.modules.common.ext.commonMaterialContainerTransformConfig
import cn.garlatec.xpg.modules.common.ext.immersionStatusBar
import cn.garlatec.xpg.modules.common.ext.setToolBar
import cn.garlatec.xpg.modules.ui.adapter.HallCategoryListAdapter
import cn.garlatec.xpg.modules.ui.model.HallListModel
import cn.garlatec.xpg.modules.ui.viewmodel.HallCategoryViewModel

import com.gyf.immersionbar.ImmersionBar

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.android.synthetic.main.hall_activity_category_more.*

@AndroidEntryPoint
class HallCategoryMoreActivity : BaseActivity<HallActivityCategoryMoreBinding, HallCategoryViewModel>() {


    // Created on first access, which is the adapter assignment in initView.
    private val mAdapter by lazy { HallCategoryListAdapter(this) }

    // Holds the list id from the LISTID extra, or 0 if the extra is absent; the refresh listener
    // reads it when it fires.
    private var mId: Int = 0

    override val getLayoutRes: Int
        get() = R.layout.hall_activity_category_more

    override fun initWindow() {
        commonMaterialContainerTransformConfig()
    }

    override fun initView() {

        // The immersive white status bar is applied only when the decor view does not already fit
        // system windows.
        if (!ImmersionBar.checkFitsSystemWindows(window.decorView)) {
            immersionStatusBar(true, android.R.color.white, true, 0.2f)
        }


        this.setToolBar(mToolbar)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter



        refreshTop.setOnRefreshListener { getTopList(mId) }

    }

    override fun initData() {
        mId = intent.getIntExtra(LISTID, 0)
        mBind.title = intent.getStringExtra(TITLE).toString()
        mBind.headerImage = intent.getStringExtra(HEADER_IMAGE).toString()
        getTopList(mId)
    }

    // A non-empty result replaces the adapter contents, and its first item's pic replaces the
    // header image passed through the intent. An empty result leaves both unchanged. The refresh
    // indicator stops in either case.
    private fun getTopList(topId: Int) {
        mViewModel.getTopList(topId).observe(this) { list ->
            if (list.isNotEmpty()) {
                mAdapter.setList(list)
                mBind.headerImage = list[0].pic
            }
            refreshTop.isRefreshing = false
        }
    }


    companion object {
        const val ID = "id"

        const val LISTID = "listid"
        const val TITLE = "title"
        const val HEADER_IMAGE = "headerImage"

        /**
         * Assigned in start just before the activity is launched.
         */
        lateinit var mModel: HallListModel
        fun start(context: Activity, model: HallListModel, headerImage: String, startView: View) {
            val intent = Intent(context, HallCategoryMoreActivity::class.java)
            intent.putExtra(ID, model.id)
            intent.putExtra(LISTID, model.listid)
            intent.putExtra(TITLE, model.title)
            intent.putExtra(HEADER_IMAGE, headerImage)
            mModel = model
            // The bundle pairs startView with the view in the new screen that carries the
            // shared_element_container transition name.
            context.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    context,
                    startView,
                    context.getString(R.string.shared_element_container)
                ).toBundle()
            )

        }
    }
}
