/*
 * A player controller, built on the library's GestureVideoController, that adds a lock button and
 * a loading spinner to the inflated player layout. addDefaultControlComponent attaches the
 * completion, error, prepare and gesture components and loads the cover image. The library then
 * drives the view through its callbacks. Player-state changes place the lock button and pad it
 * away from a display cutout. Play-state changes show or hide the spinner. Taps on the lock go
 * through mControlWrapper and return in onLockStateChanged, and onBackPressed uses the lock and
 * full-screen state to decide whether a back press is consumed.
 */
package cn.garlatec.xpg.modules.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import cn.garlatec.xpg.R

import com.bumptech.glide.Glide

import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videocontroller.component.PrepareView
import xyz.doikki.videoplayer.controller.GestureVideoController
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 精简的界面
 */
class WallyVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GestureVideoController(context, attrs, defStyleAttr), View.OnClickListener{

    private lateinit var mLockButton: ImageView
    private lateinit var mLoadingProgress: ProgressBar

    interface OnPlayerListener {
        fun onShowLogin()
        fun onShowVipComplete()
        fun onBack()
        fun onScreenshot()
        fun onDanmaku(isOpen: Boolean)
        fun onDownload()
        fun onProjection()
        fun onSpeedChange(speed: Float)
        fun onScaleChange(scale: Int)
        fun onCollection()
        fun onShare()
        fun onAnthologyChange(index: Int)
    }

    /**
     * The lock and loading views are looked up only after super.initView(), which inflates the
     * layout from getLayoutId; looking them up earlier would leave the lateinit fields unset.
     */
    override fun initView() {
        super.initView()
        mLockButton = findViewById(R.id.lock)
        mLockButton.setOnClickListener(this)
        mLoadingProgress = findViewById(R.id.loading)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_player_controller
    }

    /**
     * pic is loaded with Glide as the cover into the prepare view's thumb image, and setClickStart
     * lets that view start playback on tap. Gestures are enabled in normal (non-full-screen) mode
     * as well, together with auto-rotation, before the default gesture component is added.
     */
    fun addDefaultControlComponent(pic:String) {
        val completeView = CompleteView(context)
        val errorView = ErrorView(context)
        val prepareView = PrepareView(context)
        val thumb = prepareView.findViewById<ImageView>(R.id.thumb)
        Glide.with(this).load(pic).into(thumb)//封面
        prepareView.setClickStart()
        addControlComponent(completeView, errorView, prepareView)
        //普通（非全屏）状态下也启用手势
        setEnableInNormal(true)
        //自动旋转屏幕
        setEnableOrientation(true)
        //添加手势，使用默认的手势
        val gestureView = GestureView(context)
        addControlComponent(gestureView)
    }

    /**
     * The button does not change itself here. toggleLockState reaches the player, which calls
     * onLockStateChanged, and that callback updates the selected state and shows the toast.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.lock) {
            mControlWrapper.toggleLockState()
        }
    }

    override fun onLockStateChanged(isLocked: Boolean) {
        if (isLocked) {
            mLockButton.isSelected = true
            Toast.makeText(context, R.string.dkplayer_locked, Toast.LENGTH_SHORT).show()
        } else {
            mLockButton.isSelected = false
            Toast.makeText(context, R.string.dkplayer_unlocked, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The lock button follows the controller's visibility only in full screen. When showing, it is
     * animated only if it was GONE, so an already visible button does not replay the animation.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (mLockButton.getVisibility() == GONE) {
                    mLockButton.setVisibility(VISIBLE)
                    mLockButton.startAnimation(anim)
                }
            } else {
                mLockButton.setVisibility(GONE)
                mLockButton.startAnimation(anim)
            }
        }
    }


    /**
     * Normal mode resets this view to fill its parent and hides the lock, while full screen shows
     * the lock only if the controls are currently showing.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        when (playerState) {
            VideoView.PLAYER_NORMAL -> {
                setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                mLockButton.setVisibility(View.GONE)
            }
            VideoView.PLAYER_FULL_SCREEN -> {
                if (isShowing()) {
                    mLockButton.setVisibility(View.VISIBLE)
                } else {
                    mLockButton.setVisibility(View.GONE)
                }
            }
        }

        //根据屏幕方向处理刘海屏
        if (mActivity != null && hasCutout()) {
            val orientation: Int = mActivity!!.getRequestedOrientation()
            val dp24 = PlayerUtils.dp2px(getContext(), 24f)
            val cutoutHeight: Int = getCutoutHeight()
            when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                    val lp =
                        mLockButton.getLayoutParams() as FrameLayout.LayoutParams
                    lp.setMargins(dp24 + cutoutHeight, 0, dp24 + cutoutHeight, 0)
                }
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                    val lp = mLockButton.getLayoutParams() as FrameLayout.LayoutParams
                    lp.setMargins(dp24, 0, dp24, 0)
                }
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                    val lp =
                        mLockButton.getLayoutParams() as FrameLayout.LayoutParams
                    lp.setMargins(dp24, 0, dp24, 0)
                }
            }
        }
    }


    /**
     * The spinner is visible only while preparing or buffering. IDLE and PLAYBACK_COMPLETED also
     * clear the lock's selected state, and completion hides the lock as well.
     */
    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        when (playState) {

            VideoView.STATE_IDLE -> {
                mLockButton.setSelected(false)
                mLoadingProgress.setVisibility(View.GONE)
            }
            VideoView.STATE_PREPARING, VideoView.STATE_BUFFERING -> {
                mLoadingProgress.setVisibility(View.VISIBLE)
            }
            VideoView.STATE_ERROR, VideoView.STATE_PREPARED, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED, VideoView.STATE_BUFFERED -> mLoadingProgress.setVisibility(
                View.GONE
            )

            VideoView.STATE_PLAYBACK_COMPLETED -> {
                mLoadingProgress.setVisibility(View.GONE)
                mLockButton.setVisibility(View.GONE)
                mLockButton.setSelected(false)
            }
            else -> {}
        }
    }


    /**
     * Returns true when the press is consumed. While locked, the press only reveals the controls
     * with a hint toast. In full screen, the result comes from stopFullScreen.
     */
    override fun onBackPressed(): Boolean {
        return if (isLocked()) {
            show()
            Toast.makeText(context, R.string.dkplayer_lock_tip, Toast.LENGTH_SHORT).show()
            true
        } else if (mControlWrapper.isFullScreen()) {
            stopFullScreen()
        } else {
            super.onBackPressed()
        }
    }
}
