/*
 * Adds a scroll listener to whichever RecyclerView the helper is attached to. Each time scrolling
 * goes idle, it asks PagerSnapHelper's findSnapView for the settled page and reports that page's
 * position if it differs from the last one reported.
 */
package com.tortefen.android.feature.shared.snap

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps one page at a time and reports the adapter position of the page it settles on, once per
 * change, so that an indicator can follow the list.
 */
class IndicatorSnapHelper : PagerSnapHelper() {

    interface OnSnapPositionChangedListener {
        fun onSnapPositionChanged(position: Int)
    }

    var recyclerView: RecyclerView? = null
        private set

    private var listener: OnSnapPositionChangedListener? = null
    /**
     * Starting at NO_POSITION makes the first idle settle report, even when it lands on position
     * 0.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) notifyIfChanged(recyclerView)
        }
    }

    fun setOnSnapPositionChangedListener(listener: OnSnapPositionChangedListener?) {
        this.listener = listener
    }

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        // Removing the listener from the previous list first means a reattach, or attach(null),
        // leaves no listener reporting another list's positions.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        super.attachToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            listener?.onSnapPositionChanged(position)
        }
    }
}
