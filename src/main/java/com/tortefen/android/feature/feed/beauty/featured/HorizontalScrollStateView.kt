/*
 * Extends the platform horizontal scroll view with two kinds of notification: an edge report
 * during scroll computation and a one-shot "scroll stopped" call after the finger lifts. On
 * ACTION_UP the current offset is saved and a check task is posted 500ms later. The task compares
 * offsets and either reports the stop or saves the new offset and posts itself again. This follows
 * a fling until two samples 500ms apart match.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class HorizontalScrollStateView : HorizontalScrollView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }
    
    interface ScrollStateListener {
        fun onScrollStateChanged(scrollEdge: ScrollEdge)
    }
    
    interface ScrollStoppedListener {
        fun onScrollStopped()
    }

    private var scrollStateListener: ScrollStateListener? = null
    private var lastScrollX = 0
    private val stopDelayMillis = 500L
    private var scrollStoppedListener: ScrollStoppedListener? = null
    /**
     * A single task instance holds this view and reads and writes its private fields directly.
     */
    private var scrollCheckTask: Runnable = ScrollCheckRunnable(this)
    
    // Reports a stop once the position is unchanged after the delay, otherwise checks again
    private class ScrollCheckRunnable(private val scrollView: HorizontalScrollStateView) : Runnable {
        override fun run() {
            val currentScrollX: Int =scrollView.scrollX
            // Example: lastScrollX 300 and scrollX now 300 give a difference of 0, so the listener
            // is called and nothing is reposted. If scrollX is now 420, lastScrollX becomes 420
            // and another check runs 500ms later.
            if (scrollView.lastScrollX - currentScrollX == 0) {
                scrollView.scrollStoppedListener?.onScrollStopped()
            } else {
                scrollView.lastScrollX = scrollView.scrollX
                scrollView.postDelayed(scrollView.scrollCheckTask, scrollView.stopDelayMillis)
            }
        }
    }
    
    /**
     * The framework calls computeScroll while drawing, so the edge is reported on each pass, not
     * only when it changes. Example: content 1000 wide, view 360 wide. scrollX 640 gives
     * 640+360=1000, which reports Right. scrollX 0 reports Left. 639 reports None, because the
     * test needs exact equality.
     */
    override fun computeScroll() {
        super.computeScroll()
        scrollStateListener?.let { listener ->
            when {
                scrollX == 0 -> listener.onScrollStateChanged(ScrollEdge.Left)
                scrollX + width == computeHorizontalScrollRange() -> listener.onScrollStateChanged(ScrollEdge.Right)
                else -> listener.onScrollStateChanged(ScrollEdge.None)
            }
        }
    }
    
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // Only the finger lift starts stop tracking. The event still goes to the superclass,
            // so normal scrolling and flinging proceed.
            if(it.action == MotionEvent.ACTION_UP){
                scheduleScrollCheck()
            }
        }
        return super.onTouchEvent(ev)
    }
    
    /**
     * Records the starting offset so the first check can tell whether the view moved during the
     * 500ms after the lift.
     */
    private fun scheduleScrollCheck(){
        lastScrollX = scrollX
        postDelayed(scrollCheckTask,stopDelayMillis)
    }
    
    /**
     * Only one listener is kept, so a second call replaces the first.
     */
    fun setOnScrollStoppedListener(scrollStoppedListener: ScrollStoppedListener){
        this.scrollStoppedListener = scrollStoppedListener
    }
    
    enum class ScrollEdge {
        Left, Right, None
    }
}
