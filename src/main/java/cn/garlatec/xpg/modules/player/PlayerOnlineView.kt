/*
 * Acts as the on-screen control layer for a video player, with a title bar, a bottom bar holding a
 * seek bar, play and full-screen buttons, a clock and a battery icon, and a tools popup. The
 * player's controller hands it a ControlWrapper through attach(). After that it drives the view
 * through onPlayStateChanged, onPlayerStateChanged, onVisibilityChanged, onLockStateChanged and
 * the periodic setProgress calls. Seek-bar drags and button clicks go back to the player through
 * the wrapper. Popup choices (download, share, danmaku, speed, scale and so on) go out to the
 * OnPlayerListener. attach() must run before any callback, because most of them dereference the
 * wrapper with !!. A battery receiver is registered only while the view is attached to a window.
 */
package cn.garlatec.xpg.modules.player

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.BatteryManager
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.SeekBar
import android.widget.TextView

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.model.MovieUrl
import cn.garlatec.xpg.modules.common.util.UserManager

import com.google.android.material.button.MaterialButton

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * Implements IControlComponent so the player controller can add it as a component. It is also the
 * single click listener and seek-bar listener for its own child views.
 */
class PlayerOnlineView : FrameLayout, IControlComponent, View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Receives user-intent events. Most calls use ?. and are skipped while it is unset, but the
     * swap* methods use !! and need it to be set.
     */
    private var mOnPlayerListener: WallyVideoController.OnPlayerListener? = null
    /**
     * Null until attach() runs. Every playback command and state query in this class goes through
     * it.
     */
    private var mControlWrapper: ControlWrapper? = null
    /**
     * Assigned by initAnthologyView(), which every constructor calls, so it is ready before any
     * click can reach showAnthologyMenu().
     */
    private lateinit var mAnthologyPopupWindow: PopupWindow
    private var mScalePopupWindow: PopupWindow? = null
    private var mSpeedStr2 = arrayOf(arrayOf("原速", 1f), arrayOf("0.5倍", 0.5f), arrayOf("0.75倍", 0.75f), arrayOf("1.25倍", 1.25f), arrayOf("1.5倍", 1.5f), arrayOf("1.75倍", 1.75f), arrayOf("2倍", 2f), arrayOf("3倍", 3f))
    private var mSpeedStr: ArrayList<String>? = null
    private var mScaleStr: ArrayList<String>? = null
    private var mAnthologyStr: List<MovieUrl>? = null
    private var mBaseName: String? = null
    /**
     * Root of the tools popup. All popup buttons are reached from it by fixed child positions
     * rather than by id.
     */
    private lateinit var mAnthologyPopLayout: LinearLayout
    private var mSpeedPopLayout: LinearLayout? = null
    private var mSpeedPopupWindow: PopupWindow? = null
    private var mScalePopLayout: LinearLayout? = null

    //当前选中的集数
    private var mCurAnthologyIndex = 0
    private var mSpeedData: LinkedHashMap<String, Float> =  linkedMapOf("原速" to 1f, "0.5倍" to 0.5f, "0.75倍" to 0.75f, "1.25倍" to 1.25f, "1.5倍" to 1.5f, "1.75倍" to 1.75f, "2倍" to 2f, "3倍" to 3f)
    private var mScaleData: LinkedHashMap<String, Int> =  linkedMapOf("默认比例" to 0, "16:9" to 1, "4:3" to 2, "填充" to 3, "居中" to 5)
    private var mCurScaleIndex: Int = 0
    private var mCurSpeedIndex: Int = 0
    private val speedOnClickListener: View.OnClickListener = View.OnClickListener {  }
    private val scaleOnClickListener: View.OnClickListener = View.OnClickListener {  }
    private val anthologyOnClickListener: View.OnClickListener = View.OnClickListener {  }
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch. While it is set, setProgress
     * returns early so that timed updates do not move the thumb under the user's finger.
     */
    private var mIsDragging = false
    /**
     * Created in each constructor, since it needs the battery ImageView that only exists after
     * inflation.
     */
    private var mBatteryReceiver: BatteryReceiver
    /**
     * Keeps registration and unregistration paired. Unregistering a receiver that is not
     * registered makes Context.unregisterReceiver throw IllegalArgumentException.
     */
    private var mIsRegister: Boolean = false

    fun getControlWrapper(): ControlWrapper? {
        return mControlWrapper
    }

    /**
     * Only stored here. It is read when setPlayList builds the title, so it has to be set before
     * that call to take effect.
     */
    fun setBaseName(title: String?){
        mBaseName = title
    }


    /**
     * Starts hidden (GONE) and becomes visible only when the player reports STATE_PLAYING. The VIP
     * button is shown only when UserManager reports no login, and only then does it get a click
     * handler. The init calls must come after inflation because they inflate and read views. The
     * battery icon stays hidden until onVisibilityChanged runs in full screen.
     */
    constructor(context: Context) : super(context){
        visibility = View.GONE
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true)
        if (UserManager.hasLogin())
            findViewById<MaterialButton>(R.id.mVip).visibility = View.GONE
        else{
            findViewById<MaterialButton>(R.id.mVip).visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.mVip).setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.mFullScreen).setOnClickListener(this)
        findViewById<SeekBar>(R.id.mVideoProgress).setOnSeekBarChangeListener(this)
        findViewById<ImageView>(R.id.mPlayButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.mBack).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.mTools).setOnClickListener(this)
        initSpeedView()
        initScaleView()
        initAnthologyView()
        mBatteryReceiver = BatteryReceiver(findViewById(R.id.mBattery))
        findViewById<ImageView>(R.id.mBattery).visibility = View.GONE
        // SDK_INT 22 and below means Android 5.1 and older. On those versions the seek bar's
        // height is switched to wrap_content; newer versions keep the height from the layout.
        if (Build.VERSION.SDK_INT <= 22) {
            findViewById<SeekBar>(R.id.mVideoProgress).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Same setup as the single-argument constructor. This is the signature used when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?)
            : super(context, attrs){
        visibility = View.GONE
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true)
        if (UserManager.hasLogin())
            findViewById<MaterialButton>(R.id.mVip).visibility = View.GONE
        else{
            findViewById<MaterialButton>(R.id.mVip).visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.mVip).setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.mFullScreen).setOnClickListener(this)
        findViewById<SeekBar>(R.id.mVideoProgress).setOnSeekBarChangeListener(this)
        findViewById<ImageView>(R.id.mPlayButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.mBack).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.mTools).setOnClickListener(this)
        initSpeedView()
        initScaleView()
        initAnthologyView()
        mBatteryReceiver = BatteryReceiver(findViewById(R.id.mBattery))
        findViewById<ImageView>(R.id.mBattery).visibility = View.GONE
        if (Build.VERSION.SDK_INT <= 22) {
            findViewById<SeekBar>(R.id.mVideoProgress).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Same setup again, with a default style attribute passed through to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr){
        visibility = View.GONE
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true)
        if (UserManager.hasLogin())
            findViewById<MaterialButton>(R.id.mVip).visibility = View.GONE
        else{
            findViewById<MaterialButton>(R.id.mVip).visibility = View.VISIBLE
            findViewById<MaterialButton>(R.id.mVip).setOnClickListener(this)
        }
        findViewById<ImageView>(R.id.mFullScreen).setOnClickListener(this)
        findViewById<SeekBar>(R.id.mVideoProgress).setOnSeekBarChangeListener(this)
        findViewById<ImageView>(R.id.mPlayButton).setOnClickListener(this)
        findViewById<ImageView>(R.id.mBack).setOnClickListener(this)
        findViewById<MaterialButton>(R.id.mTools).setOnClickListener(this)
        initSpeedView()
        initScaleView()
        initAnthologyView()
        mBatteryReceiver = BatteryReceiver(findViewById(R.id.mBattery))
        findViewById<ImageView>(R.id.mBattery).visibility = View.GONE
        if (Build.VERSION.SDK_INT <= 22) {
            findViewById<SeekBar>(R.id.mVideoProgress).layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Subclasses can swap the layout. A replacement must still contain every id looked up in this
     * class, because the calls on the result of findViewById would throw if it returned null.
     */
    protected open fun getLayoutId(): Int{
        return R.layout.layout_player_online_view
    }

    /**
     * Unregisters only when a registration is recorded, so detaching twice is harmless.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (mIsRegister) {
            context.unregisterReceiver(mBatteryReceiver)
            mIsRegister = false
        }
    }

    /**
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering it delivers the current battery
     * state at once and the icon level is set straight away. The flag stops a second attach from
     * registering the same receiver again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!mIsRegister) {
            context.registerReceiver(
                mBatteryReceiver,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            mIsRegister = true
        }
    }

    /**
     * Turns the battery broadcast into a 0-100 drawable level with integer math. For example,
     * level 37 on scale 100 gives 37, and level 150 on scale 200 gives 150*100/200 = 75. The
     * icon's drawable picks its appearance from this level.
     */
    private class BatteryReceiver(private val pow: ImageView) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without extras is ignored, and the icon keeps its last level.
            val extras = intent.extras ?: return
            val level = extras.getInt(BatteryManager.EXTRA_LEVEL)
            val scale = extras.getInt(BatteryManager.EXTRA_SCALE)
            val percentage = level * 100 / scale
            pow.drawable.level = percentage
        }
    }

    /**
     * Called by the controller when this component is added. Everything that uses mControlWrapper
     * depends on this call having happened first.
     */
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    /**
     * The controller adds the returned view to its hierarchy, so the component is this FrameLayout
     * itself.
     */
    override fun getView(): View? {
        return this
    }

    /**
     * The clock and battery icon appear only in full screen. The clock text is sampled once, when
     * the bars are shown, and this class does not refresh it again. Both bars get the same
     * Animation instance for showing and for hiding, and a null anim changes visibility with no
     * animation.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (isVisible) {
            if (mControlWrapper!!.isFullScreen) {
                findViewById<TextView>(R.id.mSysTime).visibility = VISIBLE
                findViewById<ImageView>(R.id.mBattery).visibility = VISIBLE
                findViewById<TextView>(R.id.mSysTime).text = PlayerUtils.getCurrentSystemTime()
            } else {
                findViewById<TextView>(R.id.mSysTime).visibility = GONE
                findViewById<ImageView>(R.id.mBattery).visibility = GONE
            }
            findViewById<LinearLayout>(R.id.mBottomContainer).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.mTitleContainer).visibility = VISIBLE
            if (null != anim) {
                findViewById<LinearLayout>(R.id.mBottomContainer).startAnimation(anim)
                findViewById<LinearLayout>(R.id.mTitleContainer).startAnimation(anim)
            }
        } else {
            findViewById<LinearLayout>(R.id.mBottomContainer).visibility = GONE
            findViewById<LinearLayout>(R.id.mTitleContainer).visibility = GONE
            if (null != anim) {
                findViewById<LinearLayout>(R.id.mBottomContainer).startAnimation(anim)
                findViewById<LinearLayout>(R.id.mTitleContainer).startAnimation(anim)
            }
        }
    }

    /**
     * Error, preparing, prepared and start-abort hide the whole component. Idle and completed also
     * zero both progress values, so the next video starts with an empty bar. Playing shows the
     * component and calls startProgress, which starts the periodic setProgress calls. The play
     * button's selected state tracks playing versus paused, and during buffering it follows
     * isPlaying.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            VideoView.STATE_ERROR, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED, VideoView.STATE_START_ABORT -> {
                setVisibility(View.GONE)
            }
            VideoView.STATE_IDLE, VideoView.STATE_PLAYBACK_COMPLETED -> {
                setVisibility(View.GONE)
                findViewById<SeekBar>(R.id.mVideoProgress).progress = 0
                findViewById<SeekBar>(R.id.mVideoProgress).secondaryProgress = 0
            }
            VideoView.STATE_PLAYING -> {
                val mPlayButton = findViewById<ImageView>(R.id.mPlayButton)
                mPlayButton.isSelected = true
                setVisibility(View.VISIBLE)
                mControlWrapper!!.startProgress()
            }
            VideoView.STATE_PAUSED -> {
                val mPlayButton = findViewById<ImageView>(R.id.mPlayButton)
                mPlayButton.isSelected = false
            }
            VideoView.STATE_BUFFERING, VideoView.STATE_BUFFERED -> {
                val mPlayButton = findViewById<ImageView>(R.id.mPlayButton)
                mPlayButton.isSelected = mControlWrapper!!.isPlaying
            }
        }
    }

    /**
     * In normal mode the title bar reappears only if the controls are showing and not locked; in
     * full screen it is hidden. After that, on devices with a display cutout, both bars are padded
     * away from it based on the requested orientation. For example, with cutoutHeight 80 px,
     * landscape gets left padding 80, reverse landscape gets right padding 80, and portrait clears
     * the padding. Any other orientation value leaves the padding as it was. If no Activity can be
     * found from the context, the cutout step is skipped.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            VideoView.PLAYER_NORMAL -> {
                if (mControlWrapper!!.isShowing) {
                    if (!mControlWrapper!!.isLocked) {
                        findViewById<View>(R.id.mTitleContainer).visibility = VISIBLE
                        findViewById<TextView>(R.id.mSysTime).text = PlayerUtils.getCurrentSystemTime()
                    }
                }
                findViewById<TextView>(R.id.mTitle).isSelected = true
                findViewById<ImageView>(R.id.mFullScreen).isSelected = false
            }
            VideoView.PLAYER_FULL_SCREEN -> {
                findViewById<View>(R.id.mTitleContainer).visibility = GONE
                findViewById<TextView>(R.id.mTitle).isSelected = false
                findViewById<ImageView>(R.id.mFullScreen).isSelected = true
            }
        }
        val activity = PlayerUtils.scanForActivity(context) ?: return
        if (mControlWrapper!!.hasCutout()) {
            val orientation = activity.requestedOrientation
            val cutoutHeight = mControlWrapper!!.cutoutHeight
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                findViewById<LinearLayout>(R.id.mTitleContainer).setPadding(cutoutHeight, 0, 0, 0)
                findViewById<LinearLayout>(R.id.mBottomContainer).setPadding(cutoutHeight, 0, 0, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                findViewById<LinearLayout>(R.id.mTitleContainer).setPadding(0, 0, cutoutHeight, 0)
                findViewById<LinearLayout>(R.id.mBottomContainer).setPadding(0, 0, cutoutHeight, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                findViewById<LinearLayout>(R.id.mTitleContainer).setPadding(0, 0, 0, 0)
                findViewById<LinearLayout>(R.id.mBottomContainer).setPadding(0, 0, 0, 0)
            }
        }
    }

    /**
     * Called repeatedly by the controller after startProgress. With max 1000, duration 120000 ms
     * and position 30000 ms, the primary progress is 30000/120000*1000 = 250. The math is done in
     * Double so position*max cannot overflow an Int.
     */
    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) {
            return
        }
        val seekBar = findViewById<SeekBar>(R.id.mVideoProgress)
        if (seekBar != null) {
            // A duration of 0 or less (unknown length) disables seeking instead of dividing by
            // zero.
            if (duration > 0) {
                findViewById<SeekBar>(R.id.mVideoProgress).isEnabled = true
                val pos = (position * 1.0 / duration * findViewById<SeekBar>(R.id.mVideoProgress).max).toInt()
                findViewById<SeekBar>(R.id.mVideoProgress).progress = pos
            } else {
                findViewById<SeekBar>(R.id.mVideoProgress).isEnabled = false
            }
            val percent = mControlWrapper!!.bufferedPercentage

            // Buffered percent is scaled by 10, which fills the bar exactly when max is 1000. For
            // example, 40 percent becomes 400. From 95 percent upward it snaps to max, so the bar
            // shows as fully buffered.
            if (percent >= 95) {
                findViewById<SeekBar>(R.id.mVideoProgress).secondaryProgress = findViewById<SeekBar>(R.id.mVideoProgress).max
            } else {
                findViewById<SeekBar>(R.id.mVideoProgress).secondaryProgress = percent * 10
            }
        }
        val tv = findViewById<TextView>(R.id.mTotalTime)
        if (tv != null) {
            findViewById<TextView>(R.id.mTotalTime).text = PlayerUtils.stringForTime(duration)
        }
        val cu = findViewById<TextView>(R.id.mCurrTime)
        if (cu != null) {
            findViewById<TextView>(R.id.mCurrTime).text = PlayerUtils.stringForTime(position)
        }
        // 1000 * 360 * 1 ms is 360000 ms, or 6 minutes. The callback fires on every progress tick
        // past that point, not once.
        if (position >= 1000 * 360 * 1)
            mOnPlayerListener?.onShowVipComplete()
    }

    /**
     * Locking hides both bars through onVisibilityChanged with no animation. Unlocking shows them
     * again and refreshes the clock text.
     */
    override fun onLockStateChanged(isLocked: Boolean) {
        onVisibilityChanged(!isLocked, null)
        if (isLocked) {
            findViewById<View>(R.id.mTitleContainer).visibility = GONE
        } else {
            findViewById<View>(R.id.mTitleContainer).visibility = VISIBLE
            findViewById<TextView>(R.id.mSysTime).text = PlayerUtils.getCurrentSystemTime()
        }
    }

    /**
     * Matches the clicked view by comparing it with a fresh lookup of each button.
     */
    override fun onClick(v: View) {
        if (v == findViewById<ImageView>(R.id.mFullScreen)) {
            toggleFullScreen()
        } else if (v == findViewById<ImageView>(R.id.mPlayButton)) {
            mControlWrapper!!.togglePlay()
        } else if (v == findViewById<MaterialButton>(R.id.mVip)) {
            mOnPlayerListener?.onShowLogin()
        } else if (v == findViewById<MaterialButton>(R.id.mTools)) {
            showAnthologyMenu()
        } else if (v == findViewById<ImageView>(R.id.mBack)) {
            val activity = PlayerUtils.scanForActivity(context)
            if (activity != null) {
                if (mControlWrapper!!.isFullScreen) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mControlWrapper!!.stopFullScreen()
                    return
                }
            }
            mOnPlayerListener?.onBack()
        }
    }

    private fun showSpeedMenu(){
        mSpeedPopLayout!!.measure(0, 0)
        mSpeedPopupWindow!!.showAsDropDown(
            findViewById<LinearLayout>(R.id.mBottomContainer),
            -(mSpeedPopLayout!!.getMeasuredWidth()
                - findViewById<LinearLayout>(R.id.mBottomContainer).getMeasuredWidth()) / 2,
            -300
        )
    }

    private fun showScaleMenu(){
        mScalePopLayout!!.measure(0, 0)
        mScalePopupWindow!!.showAsDropDown(
            findViewById<LinearLayout>(R.id.mBottomContainer),
            -(mScalePopLayout!!.getMeasuredWidth()
                - findViewById<LinearLayout>(R.id.mBottomContainer).getMeasuredWidth()) / 2,
            -300
        )
    }

    // The grid holds the tool buttons (0-4) and the danmaku, speed and scale option rows (6-8).
    private fun showAnthologyMenu(){
        // A measure spec of 0 is UNSPECIFIED, so the content is measured at its natural size. The
        // popup is then sized to this view's current width and height minus 50 px each, and placed
        // at the top of the window 150 px down.
        mAnthologyPopLayout.measure(0, 0)
        mAnthologyPopupWindow.setWidth(width - 50)
        mAnthologyPopupWindow.setHeight(height - 50)
        mAnthologyPopupWindow.showAtLocation(getView(), Gravity.TOP, 0, 150)
        (((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(0).setOnClickListener(View.OnClickListener {
            mOnPlayerListener?.onDownload()
        })
        (((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(1).setOnClickListener(View.OnClickListener {
            mOnPlayerListener?.onProjection()
        })
        (((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(2).setOnClickListener(View.OnClickListener {
            mOnPlayerListener?.onScreenshot()
        })
        (((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(3).setOnClickListener(View.OnClickListener {
            mOnPlayerListener?.onShare()
        })
        (((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(4).setOnClickListener(View.OnClickListener {
            mOnPlayerListener?.onCollection()
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(6) as LinearLayout).getChildAt(1).setOnClickListener(View.OnClickListener {
            swapDanmu(1)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(6) as LinearLayout).getChildAt(2).setOnClickListener(View.OnClickListener {
            swapDanmu(2)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(1).setOnClickListener(View.OnClickListener {
            swapSpeed(1)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(2).setOnClickListener(View.OnClickListener {
            swapSpeed(2)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(3).setOnClickListener(View.OnClickListener {
            swapSpeed(3)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(4).setOnClickListener(View.OnClickListener {
            swapSpeed(4)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(1).setOnClickListener(View.OnClickListener {
            swapScale(1)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(2).setOnClickListener(View.OnClickListener {
            swapScale(2)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(3).setOnClickListener(View.OnClickListener {
            swapScale(3)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(4).setOnClickListener(View.OnClickListener {
            swapScale(4)
        })
        ((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(5).setOnClickListener(View.OnClickListener {
            swapScale(5)
        })
    }

    /**
     * Index 1 reports danmaku on and index 2 reports it off. Both buttons are greyed first and
     * then the chosen one is highlighted; doing the highlight first would let the reset grey it
     * again.
     */
    private fun swapDanmu(index: Int){
        mOnPlayerListener!!.onDanmaku(index == 1)
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(6) as LinearLayout).getChildAt(1) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(6) as LinearLayout).getChildAt(2) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(6) as LinearLayout).getChildAt(index) as MaterialButton).setTextColor(Color.rgb(0x39, 0xC5, 0xBB))
    }

    /**
     * Maps the 1-based button index onto this table. For example, index 3 gives p[2] = 1.5f, and
     * index 4 gives 2f. The buttons are then recoloured in the same reset-then-highlight order as
     * swapDanmu.
     */
    private fun swapSpeed(index: Int){
        val p = floatArrayOf(1f, 0.5f, 1.5f, 2f)
        mOnPlayerListener!!.onSpeedChange(p[index - 1])
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(1) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(2) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(3) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(4) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(7) as LinearLayout).getChildAt(index) as MaterialButton).setTextColor(Color.rgb(0x39, 0xC5, 0xBB))
    }

    /**
     * Maps the 1-based index to the scale code sent to the listener: 1 to 4 give 0 to 3, and 5
     * gives 5, so code 4 is never sent. These are the same numbers mScaleData holds, in the same
     * order.
     */
    private fun swapScale(index: Int){
        val p = intArrayOf(0, 1, 2, 3, 5)
        mOnPlayerListener!!.onScaleChange(p[index - 1])
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(1) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(2) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(3) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(4) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(5) as MaterialButton).setTextColor(Color.rgb(0x8E, 0x8E, 0x8E))
        (((((mAnthologyPopLayout.getChildAt(0) as ScrollView).getChildAt(0) as LinearLayout).getChildAt(0) as GridLayout).getChildAt(8) as LinearLayout).getChildAt(index) as MaterialButton).setTextColor(Color.rgb(0x39, 0xC5, 0xBB))
    }

    /**
     * Full-screen switching, including any orientation change it involves, is left to the
     * ControlWrapper.
     */
    private fun toggleFullScreen() {
        PlayerUtils.scanForActivity(context)
        mControlWrapper!!.toggleFullScreen()
    }

    /**
     * Stops the periodic progress updates and the auto-hide timer, so the controls stay up and are
     * not moved while the user drags.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mIsDragging = true
        mControlWrapper!!.stopProgress()
        mControlWrapper!!.stopFadeOut()
    }

    /**
     * Converts the thumb position back to milliseconds. For example, duration 120000, progress 250
     * and max 1000 give 120000*250/1000 = 30000. The flag is cleared before startProgress so the
     * next setProgress tick is not skipped, and the fade-out timer is restarted last.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        val duration = mControlWrapper!!.duration
        val newPosition = duration * seekBar.progress / findViewById<SeekBar>(R.id.mVideoProgress).max
        mControlWrapper!!.seekTo(newPosition)
        mIsDragging = false
        mControlWrapper!!.startProgress()
        mControlWrapper!!.startFadeOut()
    }

    /**
     * During a user drag, only the current-time label previews the target time. The actual seek
     * waits for onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            val duration = mControlWrapper!!.duration
            val newPosition = duration * progress / findViewById<SeekBar>(R.id.mVideoProgress).max
            if (findViewById<TextView>(R.id.mCurrTime) != null) {
                findViewById<TextView>(R.id.mCurrTime).text = PlayerUtils.stringForTime(newPosition.toInt())
            }
        }
    }

    /**
     * The listener receives back, login, popup tool and option events, as well as the six-minute
     * progress notice.
     */
    fun setOnPlayerListener(mOnPlayerListener: WallyVideoController.OnPlayerListener?) {
        this.mOnPlayerListener = mOnPlayerListener
    }

    /**
     * The list is stored and the title is rebuilt. Type 1 shows only the base name. Any other type
     * appends the 1-based episode number, so crtIndex 0 gives the base name followed by "-第1集".
     */
    fun setPlayList(list: List<MovieUrl>, crtIndex: Int, type: Int) {
        mAnthologyStr = list
        if (type == 1) {
            findViewById<TextView>(R.id.mTitle).text = mBaseName
        } else {
            val title = mBaseName+"-第"+(crtIndex + 1)+"集"
            findViewById<TextView>(R.id.mTitle).text = title
        }
    }

    /**
     * The popup content is inflated with this view as parent but not attached, so its root layout
     * params are resolved without adding it to the player. Clipping is turned off so the popup
     * window may extend past the screen edges.
     */
    private fun initAnthologyView() {
        mAnthologyPopupWindow = PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mAnthologyPopLayout = LayoutInflater.from(getContext()).inflate(R.layout.player_tools_pop, this, false) as LinearLayout
        mAnthologyPopupWindow.setContentView(mAnthologyPopLayout)
        mAnthologyPopupWindow.setOutsideTouchable(true)
        mAnthologyPopupWindow.setClippingEnabled(false)
    }

    open fun changeTab(tab: Int, index: Int) {
        Log.d("a>>>", "$tab:$index")
    }

    private fun initScaleView() {
    }

    private fun initSpeedView() {
    }
}
