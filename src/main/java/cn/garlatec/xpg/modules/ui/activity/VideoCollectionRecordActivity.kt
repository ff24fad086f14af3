/*
 * Shows the stored video collection records in a swipeable list and lets the user delete one by
 * swiping it to reveal a delete button. The adapter is filled from VideoCollectionWarp, and it is
 * reloaded from that same store on every onResume and on every collection event, so the list
 * follows the store. A delete removes the record from the store first, then from the adapter at
 * the same position. setContentView must run before initSwipeMenu looks up the list view.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.ext.dp2px
import cn.garlatec.xpg.modules.common.ext.immersionStatusBar
import cn.garlatec.xpg.modules.common.ext.setToolBar
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.common.model.event.CollectionVideoEvent
import cn.garlatec.xpg.modules.common.service.warp.VideoCollectionWarp
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus
import cn.garlatec.xpg.modules.ui.adapter.VideoCollectionRecordAdapter

import com.gyf.immersionbar.ImmersionBar
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class VideoCollectionRecordActivity: AppCompatActivity() {

    /**
     * Built on first access, which is the adapter assignment in initSwipeMenu; onResume then
     * replaces that first list straight away.
     */
    private val mAdapter: VideoCollectionRecordAdapter by lazy { VideoCollectionRecordAdapter(this, VideoCollectionWarp.getVideoCollectionList()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The immersive white status bar is applied only when the decor view does not already fit
        // system windows.
        if (!ImmersionBar.checkFitsSystemWindows(window.decorView)){
            immersionStatusBar(true, android.R.color.white, true, 0.2f)
        }
        setContentView(R.layout.person_activity_video_collection_record)
        setToolBar(findViewById<Toolbar>(R.id.mToolbar))
        initSwipeMenu()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        updateCollectionRecord()
    }

    private fun initSwipeMenu() {
        // Adds one delete item, 70 dp wide and full row height, to the right-side menu of each
        // row; the left menu and view type are ignored.
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            val deleteItem = SwipeMenuItem(this)
                    .setBackground(R.drawable.person_selector_red)
                    .setImage(R.drawable.person_ic_action_delete)
                    .setWidth(dp2px(70f))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            rightMenu.addMenuItem(deleteItem)
        }

        val mItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            // -1 is the right-side swipe menu
            if (menuBridge.direction == -1) {
                // The record is read before remove shifts the adapter's list, so these two lines
                // must stay in this order.
                VideoCollectionWarp.removeVideoCollectionRecord(mAdapter.mDataList[adapterPosition])
                mAdapter.remove(adapterPosition)
            }
        }

        val mSwipeRecyclerView = findViewById<SwipeRecyclerView>(R.id.mSwipeRecyclerView)
        mSwipeRecyclerView.run {
            setSwipeMenuCreator(mSwipeMenuCreator)
            setOnItemMenuClickListener(mItemMenuClickListener)
            setSwipeItemMenuEnabled(true)
            layoutManager = LinearLayoutManager(this@VideoCollectionRecordActivity)
            adapter = mAdapter
        }

    }

    private fun initEvent() {
        // The activity is the lifecycle owner, so each CollectionVideoEvent reloads the list only
        // while the activity is active.
        EventLiveDataBus.get().with(BaseConstant.COLLECTION_VIDEO_EVENT, CollectionVideoEvent::class.java).observe(this, {
            updateCollectionRecord()
        })
    }

    private fun updateCollectionRecord() {
        mAdapter.newData(VideoCollectionWarp.getVideoCollectionList())
    }
}
