package cn.garlatec.xpg.modules.common.util.headerScrollView

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells HeaderScrollView whether the page's list is at its top.
 */
class HeaderScrollHelper {

    /**
     * A page whose list scrolls inside a HeaderScrollView.
     */
    interface ScrollableContainer {
        fun getScrollableView(): View?
    }

    var container: ScrollableContainer? = null

    /**
     * True when the list cannot scroll further up, or there is none.
     */
    fun isTop(): Boolean {
        val view = container?.getScrollableView() ?: return true
        return if (view is RecyclerView) !view.canScrollVertically(-1) else view.scrollY <= 0
    }
}
