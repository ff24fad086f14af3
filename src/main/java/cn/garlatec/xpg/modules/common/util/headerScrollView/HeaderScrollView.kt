package cn.garlatec.xpg.modules.common.util.headerScrollView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import kotlin.math.abs

/**
 * A vertical layout whose first child, the header, scrolls away before the page's list scrolls, and
 * comes back once the list is at its top again.
 */
class HeaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val helper = HeaderScrollHelper()
    private var lastY = 0f

    init {
        orientation = VERTICAL
    }

    fun setCurrentScrollableContainer(container: HeaderScrollHelper.ScrollableContainer) {
        helper.container = container
    }

    private val headerHeight: Int
        get() = if (childCount > 0) getChildAt(0).measuredHeight else 0

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = lastY - ev.y
                // Up while the header shows, or down while the list is at its top: the header moves.
                if (abs(dy) > 0 && ((dy > 0 && scrollY < headerHeight) || (dy < 0 && scrollY > 0 && helper.isTop()))) {
                    return true
                }
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_MOVE) {
            val dy = lastY - event.y
            lastY = event.y
            scrollTo(0, (scrollY + dy.toInt()).coerceIn(0, headerHeight))
        }
        return true
    }
}
