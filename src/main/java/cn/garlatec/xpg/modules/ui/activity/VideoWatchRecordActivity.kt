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
import cn.garlatec.xpg.modules.common.model.event.WatchVideoEvent
import cn.garlatec.xpg.modules.common.service.VideoWatchService
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus
import cn.garlatec.xpg.modules.ui.adapter.VideoWatchRecordAdapter

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView

/**
 * 观看记录, newest first; a swipe deletes a record.
 */
class VideoWatchRecordActivity : AppCompatActivity() {

    private val mService: VideoWatchService by lazy { ARouter.getInstance().navigation(VideoWatchService::class.java) }

    private val mAdapter: VideoWatchRecordAdapter by lazy { VideoWatchRecordAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ImmersionBar.checkFitsSystemWindows(window.decorView)) {
            immersionStatusBar(true, android.R.color.white, true, 0.2f)
        }
        setContentView(R.layout.person_activity_video_watch_record)
        setToolBar(findViewById<Toolbar>(R.id.mToolbar))
        initSwipeMenu()
        EventLiveDataBus.get().with(BaseConstant.WATCH_VIDEO_EVENT, WatchVideoEvent::class.java).observe(this) {
            updateWatchRecord()
        }
    }

    override fun onResume() {
        super.onResume()
        updateWatchRecord()
    }

    private fun initSwipeMenu() {
        val mSwipeMenuCreator = SwipeMenuCreator { _, rightMenu, _ ->
            rightMenu.addMenuItem(
                SwipeMenuItem(this)
                    .setBackground(R.drawable.person_selector_red)
                    .setImage(R.drawable.person_ic_action_delete)
                    .setWidth(dp2px(70f))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            )
        }
        val mItemMenuClickListener = OnItemMenuClickListener { menuBridge, adapterPosition ->
            menuBridge.closeMenu()
            // -1 is the right-side swipe menu
            if (menuBridge.direction == -1) {
                mService.removeVideoWatchRecord(mAdapter.mDataList[adapterPosition])
                mAdapter.remove(adapterPosition)
            }
        }
        findViewById<SwipeRecyclerView>(R.id.mSwipeRecyclerView).run {
            setSwipeMenuCreator(mSwipeMenuCreator)
            setOnItemMenuClickListener(mItemMenuClickListener)
            setSwipeItemMenuEnabled(true)
            layoutManager = LinearLayoutManager(this@VideoWatchRecordActivity)
            adapter = mAdapter
        }
    }

    private fun updateWatchRecord() {
        mAdapter.newData(mService.getVideoWatchList())
    }
}
