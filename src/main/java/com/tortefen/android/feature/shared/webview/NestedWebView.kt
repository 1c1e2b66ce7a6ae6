/*
 * A WebView that acts as an AndroidX nested-scrolling child, so a scrolling parent can take part
 * of each vertical drag before and after the page scrolls itself. onTouchEvent works on a copy of
 * each touch event and shifts it by how far the view has moved in the window during the gesture.
 * On a mostly vertical move it offers the drag to the parent through dispatchNestedPreScroll,
 * passes the adjusted event to WebView, then reports the rest through dispatchNestedScroll.
 * lastMotionX, lastMotionY, scrollOffset and isNestedScrolling carry state from one event of a
 * gesture to the next. Every NestedScrollingChild method delegates to childHelper.
 */
package com.tortefen.android.feature.shared.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedWebView : WebView, NestedScrollingChild {
    private var lastMotionX: Int = 0
    private var lastMotionY: Int = 0

    /**
     * Total vertical shift, in pixels, that the parent has applied to this view during the current
     * gesture; it is reset to 0 on each ACTION_DOWN.
     */
    private var scrollOffset: Int = 0
    private var isNestedScrolling: Boolean = false

    /**
     * Called with the new and previous vertical scroll positions each time the WebView scrolls.
     */
    var onVerticalScrollChanged: ((top: Int, oldTop: Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        childHelper = NestedScrollingChildHelper(this)
        isNestedScrollingEnabled = true
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Horizontal positions are dropped; listeners only see vertical movement.
        onVerticalScrollChanged?.invoke(t, oldt)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Edits are made to a copy, so the caller's event is never altered; the copy is recycled
        // before returning.
        val event = MotionEvent.obtain(ev)
        val action = ev.actionMasked
        var returnValue = false

        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset = 0
        }

        // Shifting by the accumulated offset keeps coordinates stable while the view itself moves
        // in the window.
        event.offsetLocation(0f, scrollOffset.toFloat())

        when (action) {
            MotionEvent.ACTION_DOWN -> {
                returnValue = super.onTouchEvent(event)
                lastMotionY = event.y.toInt()
                lastMotionX = event.x.toInt()

                if (!isNestedScrolling) {
                    // isNestedScrolling is cleared on UP and CANCEL, so a new gesture normally
                    // starts a vertical nested scroll here.
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                }
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                returnValue = super.onTouchEvent(event)

                // Every gesture started a nested scroll on ACTION_DOWN, so every gesture stops it.
                stopNestedScroll()
                isNestedScrolling = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive deltaY means the finger moved up. For example, lastMotionY 500 and a
                // finger at 460 give 40.
                var deltaY: Int = lastMotionY - event.y.toInt()
                val deltaX: Int = lastMotionX - event.x.toInt()
                // handle our scrolling
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    // Equal horizontal and vertical distances count as horizontal and end nesting
                    // for this event.
                    isNestedScrolling = true
                    if (dispatchNestedPreScroll(0, deltaY, consumedOffsetArray, scrollOffsetArray)) {
                        // Only what the parent left over is reported later; a parent that consumes
                        // 30 of 40 leaves 10.
                        deltaY -= consumedOffsetArray[1]
                        // The last position is rebased by the parent's shift, so the next delta
                        // measures only finger movement.
                        lastMotionY = event.y.toInt() - scrollOffsetArray[1]
                        event.offsetLocation(0f, -scrollOffsetArray[1].toFloat())
                        scrollOffset += scrollOffsetArray[1]
                    }
                } else {
                    isNestedScrolling = false
                }

                // WebView scrolls using the event after it has been corrected for the parent's
                // pre-scroll shift.
                returnValue = super.onTouchEvent(event)

                // handle nested scrolling
                if (isNestedScrolling) {
                    // The remaining deltaY is offered to the parent as unconsumed, and any further
                    // window shift is folded into the same bookkeeping.
                    if (dispatchNestedScroll(0, scrollOffsetArray[1], 0, deltaY, scrollOffsetArray)) {
                        event.offsetLocation(0f, scrollOffsetArray[1].toFloat())
                        scrollOffset += scrollOffsetArray[1]
                        lastMotionY -= scrollOffsetArray[1]
                    }
                }
            }
        }

        event.recycle()
        return returnValue
    }

    /**
     * This initializer runs before the body of each secondary constructor, and each constructor
     * then replaces it with a new helper.
     */
    private var childHelper: NestedScrollingChildHelper = NestedScrollingChildHelper(this)

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    /**
     * Reused scratch arrays that childHelper fills. Index 1 holds the vertical value.
     */
    private val scrollOffsetArray = IntArray(2)
    private val consumedOffsetArray = IntArray(2)
}
