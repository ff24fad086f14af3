/*
 * Full-screen player overlay that stays hidden until lock() shows it above its siblings. It offers
 * replay, two login controls and a back or exit-fullscreen button. As a player control component
 * it gets its ControlWrapper through attach(), and the replay, close and state-change paths
 * force-unwrap that wrapper, so attach must run before any of them. Login and back actions go out
 * through the listener given to setOnPlayerListener. Replay restarts playback and hides the
 * overlay again.
 */
package cn.garlatec.xpg.modules.player

import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.garlatec.xpg.R

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * VIP试看播放完成后的遮罩视图
 */
class VipCompleteView : FrameLayout, IControlComponent {

    /**
     * Set only by attach() and null until then; the replay and close click handlers and
     * onPlayerStateChanged use it with !!.
     */
    private var mControlWrapper: ControlWrapper? = null
    /**
     * May stay null: every use goes through ?., so login and back clicks then do nothing.
     */
    private var mOnPlayerListener: WallyVideoController.OnPlayerListener? = null

    /**
     * Starts GONE so nothing shows until lock(). All three constructors repeat the same setup, so
     * a change to one must be copied to the others.
     */
    constructor(context: Context) : super(context) {
        visibility = View.GONE
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_vip_complete_view, this, true)
        findViewById<LinearLayout>(R.id.iv_replay).setOnClickListener {
            // 重新播放
            mControlWrapper!!.replay(true)
            // Hides the overlay after the restart so the video becomes visible again.
            unlock()
        }

        // Both login controls call the same callback, so they behave the same way.
        findViewById<LinearLayout>(R.id.btn_login).setOnClickListener {
            mOnPlayerListener?.onShowLogin()
        }

        findViewById<android.widget.TextView>(R.id.btn_login_try).setOnClickListener {
            mOnPlayerListener?.onShowLogin()
        }

        findViewById<ImageView>(R.id.stop_fullscreen).setOnClickListener {
            // In full screen, the click first forces portrait orientation and then leaves full
            // screen. If no activity is found, or it is finishing, neither step runs and the click
            // has no effect. Outside full screen, the click is passed to the listener as a back
            // action.
            if (mControlWrapper!!.isFullScreen) {
                val activity = PlayerUtils.scanForActivity(getContext())
                if (activity != null && !activity.isFinishing) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mControlWrapper!!.stopFullScreen()
                }
            } else {
                this.mOnPlayerListener?.onBack()
            }
        }

        // 消费点击事件，避免穿透
        isClickable = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        visibility = View.GONE
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_vip_complete_view, this, true)
        findViewById<LinearLayout>(R.id.iv_replay).setOnClickListener {
            // 重新播放
            mControlWrapper!!.replay(true)
            unlock()
        }

        findViewById<LinearLayout>(R.id.btn_login).setOnClickListener {
            mOnPlayerListener?.onShowLogin()
        }

        findViewById<android.widget.TextView>(R.id.btn_login_try).setOnClickListener {
            mOnPlayerListener?.onShowLogin()
        }

        findViewById<ImageView>(R.id.stop_fullscreen).setOnClickListener {
            if (mControlWrapper!!.isFullScreen) {
                val activity = PlayerUtils.scanForActivity(getContext())
                if (activity != null && !activity.isFinishing) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mControlWrapper!!.stopFullScreen()
                }
            } else {
                this.mOnPlayerListener?.onBack()
            }
        }

        // 消费点击事件，避免穿透
        isClickable = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        visibility = View.GONE
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_vip_complete_view, this, true)
        findViewById<LinearLayout>(R.id.iv_replay).setOnClickListener {
            // 重新播放
            mControlWrapper!!.replay(true)
            unlock()
        }

        findViewById<LinearLayout>(R.id.btn_login).setOnClickListener {
            mOnPlayerListener?.onShowLogin()
        }

        findViewById<android.widget.TextView>(R.id.btn_login_try).setOnClickListener {
            mOnPlayerListener?.onShowLogin()
        }

        findViewById<ImageView>(R.id.stop_fullscreen).setOnClickListener {
            if (mControlWrapper!!.isFullScreen) {
                val activity = PlayerUtils.scanForActivity(getContext())
                if (activity != null && !activity.isFinishing) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mControlWrapper!!.stopFullScreen()
                }
            } else {
                this.mOnPlayerListener?.onBack()
            }
        }

        // 消费点击事件，避免穿透
        isClickable = true
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }

    /**
     * Returns the overlay itself as the view the controller places for this component.
     */
    override fun getView(): View? {
        return this
    }

    /**
     * The state value itself is ignored. On every player state change, if the wrapper reports a
     * cutout, the close button's margins are reset from the activity's requested orientation. For
     * example, landscape with cutoutHeight 80 sets a left margin of 80, which moves the button
     * clear of the cutout. Reverse landscape and portrait reset the margins to 0, and any other
     * orientation leaves them as they were.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        val activity = PlayerUtils.scanForActivity(getContext())
        activity?.apply {
            if (mControlWrapper!!.hasCutout()) {
                val orientation = this.requestedOrientation
                val cutoutHeight = mControlWrapper!!.cutoutHeight
                val params = this@VipCompleteView.findViewById<ImageView>(R.id.stop_fullscreen).layoutParams as LayoutParams
                when (orientation) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> {
                        params.setMargins(cutoutHeight, 0, 0, 0)
                    }
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> {
                        params.setMargins(0, 0, 0, 0)
                    }
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> {
                        params.setMargins(0, 0, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Playback state is ignored. Only lock() and unlock() change the overlay's visibility.
     */
    override fun onPlayStateChanged(playState: Int) {
    }

    /**
     * The player lock state is ignored; it is separate from this view's own lock() and unlock().
     */
    override fun onLockStateChanged(isLock: Boolean) {
    }

    /**
     * Passing null removes the listener, which turns the login and back actions into no-ops.
     */
    fun setOnPlayerListener(onPlayerListener: WallyVideoController.OnPlayerListener?) {
        mOnPlayerListener = onPlayerListener
    }

    fun lock() {
        visibility = View.VISIBLE
        // Raises the overlay above sibling views in its parent so it covers the other player
        // controls.
        bringToFront()
    }

    fun unlock() {
        // Only hides the overlay; playback is not touched.
        visibility = View.GONE
    }

    /**
     * 播放进度改变回调
     *
     * @param duration 视频总时长ms
     * @param position 当前播放位置ms
     */
    override fun setProgress(duration: Int, position: Int) {
        // do nothing
    }

    /**
     * 控制栏显示和隐藏
     *
     * @param isVisible 是否可见
     * @param anim      显示/隐藏动画
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {
        // do nothing
    }

}
