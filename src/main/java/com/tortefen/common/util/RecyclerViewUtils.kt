/*
 * Adds RecyclerView scroll helpers: a one-shot callback when scrolling stops, a jump to the top,
 * and a smooth scroll that runs an action afterwards.
 */
package com.tortefen.common.util

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.doOnScrollIdle(action: () -> Unit) {
    addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The listener removes itself before running the action, so the action
                        // fires only once.
                        removeOnScrollListener(this)
                        action()
                    }
                }
            }
        }
    )
}

fun scrollToTop(recyclerView: RecyclerView?) {
    recyclerView?.let {
        // Jumps without animation, and a null view does nothing.
        it.scrollToPosition(0)
    }
}

inline fun RecyclerView.smoothScrollToPosition(
    position: Int,
    crossinline action: () -> Unit
) {
    // The listener is registered before scrolling starts, so the idle state that ends this scroll
    // triggers the action.
    doOnScrollIdle { action() }
    smoothScrollToPosition(position)
}


object RecyclerViewUtils {
    @JvmStatic
    fun scrollToTop(recyclerView: RecyclerView?) = com.tortefen.common.util.scrollToTop(recyclerView)
}
