/*
 * Shows one video title, plays its episodes in an IjkVideoView, and lets the viewer pick episodes
 * and open related titles. initData runs the ARouter injection, creates the controller and asks
 * the view model for the detail. When the detail arrives, the episode index is restored from watch
 * history, the range tabs and episode row are built, and playback starts through checkVIP. Episode
 * taps, playback completion and the login event all change or reuse mCurrentVideoPosition and call
 * checkVIP again. checkVIP either calls playVideo, which rebuilds the controller's components for
 * that index, or first shows a VIP dialog. onDestroy saves the index and playback position as a
 * watch record.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.PlayerActivityOnlineBinding
import cn.garlatec.xpg.modules.common.ext.immersionStatusBar
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.model.MovieDetail
import cn.garlatec.xpg.modules.common.model.MovieUrl
import cn.garlatec.xpg.modules.common.model.MovieWatch
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.common.router.gotoProjectionActivity
import cn.garlatec.xpg.modules.common.util.EventLiveDataBus
import cn.garlatec.xpg.modules.common.util.UpdateUtil
import cn.garlatec.xpg.modules.common.util.UserManager
import cn.garlatec.xpg.modules.common.util.Utils
import cn.garlatec.xpg.modules.common.util.VideoWatchManager
import cn.garlatec.xpg.modules.player.IjkVideoView
import cn.garlatec.xpg.modules.player.PlayerDanmakuView
import cn.garlatec.xpg.modules.player.PlayerOnlineView
import cn.garlatec.xpg.modules.player.ProgressManagerImpl
import cn.garlatec.xpg.modules.player.ViewAttr
import cn.garlatec.xpg.modules.player.VipCompleteView
import cn.garlatec.xpg.modules.player.WallyVideoController
import cn.garlatec.xpg.modules.ui.adapter.PlayerOnlineAdapter
import cn.garlatec.xpg.modules.ui.fragment.DownloadDialogFragment
import cn.garlatec.xpg.modules.ui.fragment.ShareDialogFragment
import cn.garlatec.xpg.modules.ui.viewmodel.PlayerOnlineViewModel

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.gyf.immersionbar.ImmersionBar
import com.youxiao.ssp.ad.core.AdClient
import com.youxiao.ssp.ad.listener.RewardVideoAdAdapter

import dagger.hilt.android.AndroidEntryPoint

import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

@AndroidEntryPoint
class PlayerOnlineActivity : BaseVmVbActivity<PlayerOnlineViewModel, PlayerActivityOnlineBinding>(),
    OnItemClickListener,
    WallyVideoController.OnPlayerListener {

    /**
     * Set first by the injector from the route extra, then replaced by the detail loaded in
     * initData; most actions below read it.
     */
    lateinit var videoModel: MovieDetail

    @JvmField var fromRelate: Boolean = false
    @JvmField var video: Movie? = null

    /**
     * Assigned only when the route carried the Parcelable extra, so isInitViewAttr checks it
     * before use.
     */
    lateinit var viewAttr: ViewAttr

    private val mAdapter: PlayerOnlineAdapter by lazy { PlayerOnlineAdapter() }
    private var mController: WallyVideoController? = null
    private var mPlayerView: PlayerOnlineView? = null
    private var mVipCompleteView: VipCompleteView? = null
    private var mDanmakuView: PlayerDanmakuView? = null
    private var mDanmakuState = true
    /**
     * Index into videoModel.urls. It stays -1 until the detail arrives, and completion can push it
     * one past the last episode, which playVideo and onProjection test for.
     */
    private var mCurrentVideoPosition = -1

    /**
     * -1 means no tab has been tapped yet, so the first tap on any tab, including the first one,
     * rebuilds the episode row.
     */
    private var mCurrentCategoryPosition: Int = -1
    private var currentSelectedCategoryText: TextView? = null
    private var currentSelectedEpisodeText: TextView? = null

    /**
     * Set while a VIP decision is pending so that completion, login events and taps cannot stack
     * dialogs; each exit path of checkVIP and each dialog button clears it.
     */
    private var checking = false
    /**
     * Time of the last ad reward or ad load failure; checkVIP compares it in milliseconds against
     * a 900000 ms (15 minute) window.
     */
    private var lastAdTimeStamp: Long = 0L

    /**
     * The tag is the url index set by showepisodes; tapping the playing episode does nothing.
     * Otherwise the highlight moves and the change goes through onAnthologyChange, so the VIP
     * check still applies.
     */
    private val episodeOnClickListener =
        View.OnClickListener { v ->
            val position = v.tag as Int
            if (mCurrentVideoPosition == position) {
                return@OnClickListener
            }
            currentSelectedEpisodeText?.setTextColor(Color.rgb(80, 80, 80))
            val rootView = v as LinearLayout
            val textView: TextView = rootView.getChildAt(0) as TextView
            currentSelectedEpisodeText = textView
            textView.setTextColor(Color.rgb(86, 225, 74))
            onAnthologyChange(position)
        }

    /**
     * The tag is the UrlCategory set by checkPlayList. The episode highlight reference is cleared
     * before the row is rebuilt, so showepisodes marks the current episode only if it lies inside
     * the new range.
     */
    private val categoryOnClickListener =
        View.OnClickListener { v ->
            val category = v.tag as UrlCategory
            if (category.index == mCurrentCategoryPosition) {
                return@OnClickListener
            }
            mCurrentCategoryPosition = category.index
            currentSelectedEpisodeText = null
            showepisodes(category.from, category.to)
            currentSelectedCategoryText?.setTextColor(Color.rgb(80, 80, 80))
            val rootView = v as LinearLayout
            val textView: TextView = rootView.getChildAt(0) as TextView
            currentSelectedCategoryText = textView
            textView.setTextColor(Color.rgb(86, 225, 74))
        }

    override val getLayoutRes: Int get() {
        return R.layout.player_activity_online
    }

    override fun onPause() {
        super.onPause()
        // Pauses on both pause and stop so playback does not continue behind another activity or
        // dialog.
        findViewById<IjkVideoView>(R.id.mPlayer).pause()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        findViewById<IjkVideoView>(R.id.mPlayer).pause()
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The playback position is read before release at the end, so the saved record keeps the point
     * where the viewer stopped together with the episode index.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoModel != null) {
            val movieWatch = MovieWatch()
            movieWatch.id = videoModel.id
            movieWatch.watched = findViewById<IjkVideoView>(R.id.mPlayer).getCurrentPosition()
            movieWatch.episode = mCurrentVideoPosition
            movieWatch.pic = videoModel.pic
            movieWatch.name = videoModel.name
            movieWatch.actor = videoModel.actor
            movieWatch.area = videoModel.area
            movieWatch.content = videoModel.content
            movieWatch.year = videoModel.year
            movieWatch.className = videoModel.className
            movieWatch.director = videoModel.director
            VideoWatchManager.addVideoWatchRecord(movieWatch)
        }
        findViewById<IjkVideoView>(R.id.mPlayer).release()
    }

    /**
     * In full screen, back only returns to portrait and leaves full screen. In all other cases the
     * activity closes, after hiding the thumbnail when viewAttr was injected.
     */
    override fun onBackPressed() {
        val activity = PlayerUtils.scanForActivity(this)
        if (activity != null && mPlayerView != null) {
            val controlWrapper = mPlayerView!!.getControlWrapper()!!
            val isFullScreen = controlWrapper.isFullScreen()
            if (isFullScreen) {
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                mPlayerView!!.getControlWrapper()!!.stopFullScreen()
                return
            }
        }
        // When viewAttr was injected, back hides the thumbnail before the activity closes.
        if (isInitViewAttr()) {
            backAnimation()
            super.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    override fun initView() {
        // The immersive status bar is applied only when the decor view does not already fit system
        // windows.
        val isFitsSystemWindows = ImmersionBar.checkFitsSystemWindows(window.decorView)
        if (!isFitsSystemWindows) {
            immersionStatusBar(true, android.R.color.white, true, .2f)
        }
        findViewById<LinearLayout>(R.id.btn_download).setOnClickListener {
            onDownload()
        }
        findViewById<LinearLayout>(R.id.btn_projection).setOnClickListener { onProjection() }
        findViewById<LinearLayout>(R.id.btn_share).setOnClickListener { onShare() }
        findViewById<LinearLayout>(R.id.btn_collecion).setOnClickListener { onCollection() }
        // The related titles use a three-column grid. Nested scrolling is off so the grid scrolls
        // with its outer container instead of on its own.
        findViewById<RecyclerView>(R.id.mRecyclerView).setLayoutManager(GridLayoutManager(baseContext, 3))
        findViewById<RecyclerView>(R.id.mRecyclerView).setNestedScrollingEnabled(false)
        findViewById<RecyclerView>(R.id.mRecyclerView).setAdapter(mAdapter)
        mAdapter.setOnItemClickListener(this)
    }

    override fun initData() {
        // Must run first, because video is read from the injected fields on the next lines.
        ARouter.getInstance().inject(this)
        mController = WallyVideoController(this)
        this.mViewModel.getDetail(video!!.id).observerKt() {
            mBind.movie = it
            videoModel = it

            //成功获取数据获取观看历史
            val movieWatchHistory = VideoWatchManager.getVideoWatch(it.id)
            // A saved episode index beyond the current url count falls back to 0; for example, a
            // saved 12 with 10 urls starts at episode 0.
            if (movieWatchHistory != null) {
                mCurrentVideoPosition = movieWatchHistory.episode
                if (mCurrentVideoPosition >= it.urls.size) {
                    mCurrentVideoPosition = 0
                }
            } else {
                mCurrentVideoPosition = 0
            }
            // The episode lists are built before checkVIP so the row is visible while the VIP
            // dialog or the ad is shown.
            checkPlayList()
            checkVIP()
            //检查收藏状态
            if (VideoWatchManager.isVideoCollection(it.id)) {
                findViewById<MaterialTextView>(R.id.tv_collection).text = "取消收藏"
            } else {
                findViewById<MaterialTextView>(R.id.tv_collection).text = "收藏"
            }
        }
        // On completion the index moves to the next episode and goes through the VIP check again.
        // After the last episode the index equals urls.size and playVideo returns without playing.
        findViewById<IjkVideoView>(R.id.mPlayer).addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        mCurrentVideoPosition++
                        checkVIP()
                    }
                }
            }
        })
        //更多简介
        findViewById<LinearLayout>(R.id.btn_desc).setOnClickListener {
            ShareDialogFragment().showDialog(
                this,
                "简介",
                "导演：" + videoModel.director + "\n\n主演：" + videoModel.actor + "\n\n" + videoModel.content
            )
        }
        // Uses videoModel as it stands at this point, which is the injected value unless the
        // detail has already been delivered.
        getRelateVideoList()

        // A user event re-runs checkVIP, which restarts the current episode from the start of the
        // VIP flow.
        EventLiveDataBus.get()
            .with("watch_user_event", Boolean::class.java)
            .observe(this) { updateView() }
    }

    /**
     * 刷新界面
     */
    private fun updateView() {
        checkVIP()
    }

    /**
     * Splits the urls into consecutive pages of getCategorySize entries, each titled with its
     * first and last keys. For example, 25 urls give a page size of 10 and ranges 0-9, 10-19 and
     * 20-24, where the last end is clamped to urls.size - 1. An empty list gives no categories.
     */
    private fun buildCategoryList(urls: List<MovieUrl>): List<UrlCategory> {
        val pageSize = getCategorySize(urls.size)
        var page = 0
        val list = ArrayList<UrlCategory>()
        var i = 0
        while (i < urls.size) {
            i = page * pageSize
            var endIndex = (page + 1) * pageSize - 1
            if (endIndex >= urls.size) {
                endIndex = urls.size - 1
            }
            val from = urls[i].key
            val to = urls[endIndex].key
            list.add(UrlCategory(page, i, endIndex, "$from-$to"))
            page++
            i = endIndex + 1
        }
        return list
    }

    /**
     * Rebuilds the episode row for urls from to to, both ends inclusive, and highlights the current
     * episode.
     */
    private fun showepisodes(from: Int, to: Int) {
        findViewById<LinearLayout>(R.id.mRecyclerViewList).visibility = View.VISIBLE
        // Clears the previous range's buttons so that switching tabs replaces the row instead of
        // appending to it.
        findViewById<LinearLayout>(R.id.mRecyclerViewList).removeAllViews()
        for (i in from..to) {
            val layout = LayoutInflater.from(this).inflate(R.layout.layout_btn_item, null) as LinearLayout
            layout.tag = i
            layout.setOnClickListener(episodeOnClickListener)
            val textView = layout.getChildAt(0) as TextView
            textView.text = videoModel.urls[i].key
            if (mCurrentVideoPosition == i) {
                currentSelectedEpisodeText = textView
                textView.setTextColor(Color.rgb(86, 225, 74))
            } else {
                textView.setTextColor(Color.rgb(80, 80, 80))
            }
            findViewById<LinearLayout>(R.id.mRecyclerViewList).addView(layout)
        }
    }

    /**
     * With more than one range, the tabs are shown and the first range is displayed, even when the
     * restored episode lies in a later range. With one range, every url is shown; an empty url
     * list gives the empty range 0..-1.
     */
    private fun checkPlayList() {
        val list = videoModel.urls
        val categoryList = buildCategoryList(list)
        if (categoryList.size > 1) {
            findViewById<LinearLayout>(R.id.mEpCategoryList).visibility = View.VISIBLE
            for (i in categoryList.indices) {
                val item = categoryList[i]
                val layout = LayoutInflater.from(this).inflate(R.layout.layout_btn_item, null) as LinearLayout
                layout.tag = item
                layout.setOnClickListener(categoryOnClickListener)
                val textView = layout.getChildAt(0) as TextView
                textView.text = item.title
                findViewById<LinearLayout>(R.id.mEpCategoryList).addView(layout)
            }
            showepisodes(categoryList[0].from, categoryList[0].to)
        } else {
            findViewById<LinearLayout>(R.id.mEpCategoryList).visibility = View.GONE
            showepisodes(0, videoModel.urls.size - 1)
        }
    }

    /**
     * Plays at once for VIP users or within 15 minutes of the last ad. Otherwise a dialog offers
     * an ad, whose listener calls playAd, or sharing, whose listener opens ShareActivity without
     * starting playback.
     */
    private fun checkVIP() {
        if (checking) {
            return
        }
        checking = true
        if (UserManager.isVip()) {
            playVideo()
            checking = false
            return
        }
        if (System.currentTimeMillis() - lastAdTimeStamp < 900000) {
            playVideo()
            checking = false
            return
        }
        val dismissListener =
            DialogInterface.OnClickListener { dialog, which ->
                playAd()
                dialog.dismiss()
                checking = false
            }
        val confirmListener =
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                checking = false
                val intent = Intent(this@PlayerOnlineActivity, ShareActivity::class.java)
                startActivity(intent)
            }
        UpdateUtil.showVIPEndDialog(
            this,
            "尊敬的用户：\n" + "        您可以通过观看广告获取免费观看影视资源，或推荐好友安装并登陆本APP获取VIP会员资格。",
            1,
            "VIP到期",
            "观看广告",
            "推荐APP",
            dismissListener,
            confirmListener
        )
    }

    /**
     * 观看广告 后播放视频
     */
    private fun playAd() {
        // Both a reward and a failed ad load start playback and stamp the time, so a missing ad
        // never blocks viewing and still opens the 15 minute window.
        val adClient = AdClient(this@PlayerOnlineActivity)
        adClient.requestRewardAd(
            "YOUR_REWARD_AD_ID",
            object : RewardVideoAdAdapter() {
                override fun onReward(type: Int) {
                    super.onReward(type)
                    playVideo()
                    lastAdTimeStamp = System.currentTimeMillis()
                }

                override fun loadRewardAdFail(reason: String?) {
                    playVideo()
                    lastAdTimeStamp = System.currentTimeMillis()
                }
            })
    }

    /**
     * Returns without playing when the index is past the last url. Otherwise the player is
     * released and the controller's components are rebuilt for the current index, so the previous
     * episode's views, danmaku and completion overlay are replaced. The player is then pointed at
     * that url and started.
     */
    private fun playVideo() {
        if (videoModel == null) {
            return
        }
        if (videoModel.urls == null) {
            return
        }
        if (mCurrentVideoPosition >= videoModel.urls.size) {
            return
        }
        findViewById<IjkVideoView>(R.id.mPlayer).release()
        mController!!.removeAllControlComponent()
        mController!!.addDefaultControlComponent(videoModel.pic)

        mDanmakuView = PlayerDanmakuView(this)
        mController!!.addControlComponent(mDanmakuView)

        mPlayerView = PlayerOnlineView(this)
        val list = videoModel.urls
        val type = list[mCurrentVideoPosition].type
        mPlayerView!!.setBaseName(videoModel.name)
        // Receives the whole list and the current index, so the player view can offer episode
        // switching through onAnthologyChange.
        mPlayerView!!.setPlayList(list, mCurrentVideoPosition, type)
        mPlayerView!!.setOnPlayerListener(this)
        mController!!.addControlComponent(mPlayerView)

        mVipCompleteView = VipCompleteView(this)
        mVipCompleteView!!.setOnPlayerListener(this)
        mController!!.addControlComponent(mVipCompleteView)

        findViewById<IjkVideoView>(R.id.mPlayer).setEnableFix()
        findViewById<IjkVideoView>(R.id.mPlayer).setVideoController(mController)
        findViewById<IjkVideoView>(R.id.mPlayer).setUrl(list[mCurrentVideoPosition].url)
        findViewById<IjkVideoView>(R.id.mPlayer).setProgressManager(ProgressManagerImpl())
        findViewById<IjkVideoView>(R.id.mPlayer).start()
    }

    /**
     * Opens another player screen for the tapped related title, passing the tapped view along with
     * the title.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = mAdapter.data[position]
        gotoOnlinePlayerActivity(this, view, bean)
    }

    private fun getRelateVideoList() {
        this.mViewModel.getRelateVideos(videoModel.id).observerKt() {
            mAdapter.setList(it)
        }
    }

    private fun isInitViewAttr(): Boolean {
        return this::viewAttr.isInitialized
    }

    private fun backAnimation() {
        val thumb = findViewById<ShapeableImageView>(R.id.mVideoBackground)
        thumb.visibility = View.GONE
    }

    /**
     * 分享
     */
    override fun onShare() {
        val intent = Intent(this@PlayerOnlineActivity, ShareActivity::class.java)
        startActivity(intent)
    }

    /**
     * 收藏
     */
    override fun onCollection() {
        // Copies the detail into a Movie for the collection store. toggleVideoCollection returns
        // true when the title is now collected, and the toast and button label follow that result.
        if (videoModel != null) {
            val bean = Movie()
            bean.id = videoModel.id
            bean.name = videoModel.name
            bean.pic = videoModel.pic
            bean.year = videoModel.year
            bean.actor = videoModel.actor
            bean.director = videoModel.director
            bean.className = videoModel.className
            bean.area = videoModel.area
            bean.state = videoModel.state
            bean.type_id_1 = videoModel.type_id_1
            bean.content = videoModel.content
            val result = VideoWatchManager.toggleVideoCollection(bean)
            if (result) {
                Utils.showToast(this@PlayerOnlineActivity, "收藏成功", R.drawable.toast_smile)
                findViewById<MaterialTextView>(R.id.tv_collection).text = "取消收藏"
            } else {
                Utils.showToast(this@PlayerOnlineActivity, "取消收藏", R.drawable.toast_smile)
                findViewById<MaterialTextView>(R.id.tv_collection).text = "收藏"
            }
        }
    }

    override fun onScreenshot() {
        // Saves the current frame into the gallery through MediaStore, then broadcasts a media
        // scan.
        val bitmap = findViewById<IjkVideoView>(R.id.mPlayer).doScreenShot()
        MediaStore.Images.Media.insertImage(
            this.contentResolver,
            bitmap,
            "电影截图",
            "小苹果APP"
        )
        //通知图库更新
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        sendBroadcast(scanIntent)
        Toast.makeText(this@PlayerOnlineActivity, "已保存至相册", Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * 倍速
     */
    override fun onSpeedChange(speed: Float) {
        findViewById<IjkVideoView>(R.id.mPlayer).setSpeed(speed)
    }

    override fun onScaleChange(scale: Int) {
        findViewById<IjkVideoView>(R.id.mPlayer).setScreenScaleType(scale)
    }

    /**
     * Every episode change goes through checkVIP, so a non-VIP user may see the dialog again when
     * switching episodes.
     */
    override fun onAnthologyChange(position: Int) {
        mCurrentVideoPosition = position
        checkVIP()
    }

    /**
     * 发送到TV
     */
    override fun onProjection() {
        // Casting requires VIP and a valid current index, and only the current episode's url is
        // sent.
        if (!UserManager.isVip()) {
            Utils.showToast(
                this@PlayerOnlineActivity,
                "您的VIP已到期，不能使用投屏功能！",
                R.drawable.toast_smile
            )
            return
        }
        // Guards the index below when the title has no urls or the last episode has finished.
        if (mCurrentVideoPosition !in videoModel.urls.indices) {
            return
        }
        gotoProjectionActivity(this, videoModel.urls[mCurrentVideoPosition].url, videoModel.name)
    }

    override fun onDownload() {
        // Downloading requires VIP; the dialog receives every url of the title.
        if (!UserManager.isVip()) {
            Utils.showToast(
                this@PlayerOnlineActivity,
                "您的VIP已到期，不能使用下载功能！",
                R.drawable.toast_smile
            )
            return
        }
        val downloadDialogFragment = DownloadDialogFragment()
        downloadDialogFragment.showDialog(
            this,
            videoModel.urls,
            videoModel.name,
            videoModel.pic,
            videoModel.id.toString()
        )
    }

    /**
     * 弹幕
     */
    override fun onDanmaku(isOpen: Boolean) {
        // Adds the same welcome message on each toggle. mDanmakuView exists only after playVideo
        // has run at least once.
        mDanmakuView!!.addDanmaku("欢迎使用小苹果APP~", false)
        mDanmakuState = isOpen
        if (mDanmakuState) {
            mDanmakuView!!.show()
        } else {
            mDanmakuView!!.hide()
        }
    }

    override fun onShowLogin() {
    }

    /**
     * 点击返回
     */
    override fun onBack() {
        onBackPressed()
    }

    /**
     * When nobody is logged in, playback pauses and the completion overlay locks; otherwise it
     * unlocks.
     */
    override fun onShowVipComplete() {
        if (!UserManager.hasLogin()) {
            findViewById<IjkVideoView>(R.id.mPlayer).pause()
            mVipCompleteView!!.lock()
        } else {
            mVipCompleteView!!.unlock()
        }
    }

    /**
     * Range size grows with the episode count: for example, 75 urls use 20 per range, giving 4
     * tabs. Any count above 1000 uses 100.
     */
    private fun getCategorySize(listSize: Int): Int {
        return when {
            listSize in 0..50 -> {
                10
            }
            listSize in 51..100 -> {
                20
            }
            listSize in 101..300 -> {
                40
            }
            listSize in 301..1000 -> {
                50
            }
            else -> {
                100
            }
        }
    }

    /**
     * index is the page number used for the tab comparison; from and to are inclusive url indices;
     * title is "firstKey-lastKey".
     */
    data class UrlCategory(
        var index: Int,
        val from: Int,
        val to: Int,
        var title: String
    )
}
