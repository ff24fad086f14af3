package cn.garlatec.xpg.modules.player

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet

import xyz.doikki.videoplayer.player.VideoView

/**
 * The video view of the player screens.
 */
class IjkVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    /**
     * Fits the picture into the view at the video's own aspect ratio.
     */
    fun setEnableFix() {
        setScreenScaleType(SCREEN_SCALE_DEFAULT)
    }

    /**
     * The current frame; where the render view gives none, what the view shows.
     */
    override fun doScreenShot(): Bitmap =
        super.doScreenShot() ?: Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            .also { draw(Canvas(it)) }
}
