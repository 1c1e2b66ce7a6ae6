package com.tortefen.ui.widgets

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.annotation.IdRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import com.tortefen.common.util.getVerticalMargin
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Behavior that enables swipe-to-dismiss a view in the downward direction.
 */
class SwipeDownBehavior(@IdRes private val anchorId: Int) :
    CoordinatorLayout.Behavior<View>() {

    /**
     * Callbacks for the end of a dismissal and for every ViewDragHelper drag state change;
     * onDragStateChanged is optional and does nothing by default.
     */
    interface DismissListener {
        fun onDismiss(view: View)
        fun onDragStateChanged(state: Int) = Unit
    }

    /** Drag callback that moves the child vertically and fades it out while it is dragged down */
    private val dragCallback = object : ViewDragHelper.Callback() {

        private var initialTop = 0
        private var activePointerId = MotionEvent.INVALID_POINTER_ID

        // Any non-zero release velocity decides on its own: downward dismisses, upward returns.
        // Only a release at rest compares distance with the threshold. For example, height plus
        // vertical margin of 400 px with a threshold of 0.5 needs a drag of 200 px.
        private fun shouldSettle(view: View, yVel: Float): Boolean {
            return if (yVel != 0f) {
                yVel > 0f
            } else {
                val threshold = ((view.height + view.getVerticalMargin()) * dismissThreshold).roundToInt()
                val top = view.top
                val topDist = abs(top - initialTop)
                topDist >= threshold
            }
        }

        // Only one pointer is tracked: while one holds the view, a second pointer cannot capture
        // it. Only the child recorded during layout is captured, so nothing is dragged before the
        // first layout.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            if ((activePointerId != MotionEvent.INVALID_POINTER_ID
                    && activePointerId != pointerId)
                || !enabled
            ) return false

            return childRef?.get() === child
        }

        // The top at capture time is the origin for the clamp, the fade and the dismiss distance
        // of this gesture.
        override fun onViewCaptured(capturedChild: View, pointerId: Int) {
            activePointerId = pointerId
            initialTop = capturedChild.top
        }

        override fun onViewDragStateChanged(state: Int) {
            listener?.onDragStateChanged(state)
        }

        // Alpha falls linearly between the two fractions of the drag extent. For example,
        // initialTop 0, extent 400, alphaStart 0 and alphaEnd 1 give alpha 0.75 at top 100. When
        // both fractions are equal the first two branches cover every top, so the division is
        // never reached.
        override fun onViewPositionChanged(
            child: View,
            left: Int,
            top: Int,
            dx: Int,
            dy: Int
        ) {
            fun lerpFraction(start: Float, end: Float, value: Float) =
                (value - start) / (end - start)

            val alphaStart =
                initialTop + (child.height + child.getVerticalMargin()) * this@SwipeDownBehavior.alphaStart
            val alphaEnd =
                initialTop + (child.height + child.getVerticalMargin()) * this@SwipeDownBehavior.alphaEnd
            when {
                top <= alphaStart -> child.alpha = 1f
                top >= alphaEnd -> child.alpha = 0f
                else -> child.alpha = (1f - lerpFraction(alphaStart, alphaEnd, top.toFloat()))
                    .coerceIn(0f, 1f)
            }
        }

        // A non-zero vertical range is what lets ViewDragHelper treat vertical movement as a drag.
        override fun getViewVerticalDragRange(child: View): Int {
            return child.height + child.getVerticalMargin()
        }

        // The view cannot move above where it was captured, nor more than its height plus margins
        // below it.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            return top.coerceIn(initialTop, initialTop + child.height + child.getVerticalMargin())
        }

        // Horizontal movement is locked to the current left.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            return child.left
        }

        // The pointer is cleared first so the next gesture can be captured by any pointer.
        override fun onViewReleased(child: View, xvel: Float, yvel: Float) {
            activePointerId = MotionEvent.INVALID_POINTER_ID
            val dismiss = shouldSettle(child, yvel)
            val newTop =
                if (dismiss)
                    // A dismissal settles one full extent away from the start; otherwise the view
                    // returns to initialTop.
                    if (child.top < initialTop) initialTop - child.height - child.getVerticalMargin()
                    else initialTop + child.height + child.getVerticalMargin()
                else initialTop
            // True means an animation is needed and SettleRunnable drives it frame by frame. False
            // means the view is already at the target, so a dismissal is reported at once.
            if (viewDragHelper?.settleCapturedViewAt(child.left, newTop) == true) {
                ViewCompat.postOnAnimation(child, SettleRunnable(child, dismiss))
            } else if (dismiss) {
                listener?.onDismiss(child)
            }
        }
    }

    /**
     * Reposts itself every animation frame until settling finishes, then reports a dismissal only
     * if the release chose one.
     */
    private inner class SettleRunnable(
        private val settlingView: View,
        private val dismissOnEnd: Boolean
    ) : Runnable {

        override fun run() {
            if (viewDragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(settlingView, this)
            } else if (dismissOnEnd) {
                listener?.onDismiss(settlingView)
            }
        }
    }

    /**
     * Weak references keep the behavior from holding the child and anchor views alive.
     */
    private var childRef: WeakReference<View>? = null
    private var anchorRef: WeakReference<View>? = null
    private var viewDragHelper: ViewDragHelper? = null
    private var dragging: Boolean = false

    /** Callback interface for listening to dismiss event on this behavior instance */
    var listener: DismissListener? = null

    /** Touch sensitivity passed to the [ViewDragHelper] when set */
    private var dragSensitivity: Float? = null

    /**
     * Fraction of the view's height, dragged down from its initial top, at which
     * the view begins to fade out.
     */
    @FloatRange(from = 0.0, to = 1.0)
    var alphaStart = 0f
        private set

    /**
     * Fraction of the view's height, dragged down from its initial top, at which
     * the view is fully faded out.
     */
    @FloatRange(from = 0.0, to = 1.0)
    var alphaEnd = 1f
        private set

    /**
     * If false then dragging this view is disabled. True by default.
     */
    var enabled = true
        private set

    /** The percentage down the view must be dragged to be eligible for dismissal. */
    @FloatRange(from = 0.0, to = 1.0)
    var dismissThreshold = 0.5f
        private set

    /**
     * Created once per behavior. Sensitivity is read only here, so it must be known before the
     * first touch.
     */
    private fun ensureViewDragHelper(parent: ViewGroup) {
        if (viewDragHelper == null) {
            viewDragHelper = dragSensitivity?.let {
                ViewDragHelper.create(parent, it, dragCallback)
            } ?: ViewDragHelper.create(parent, dragCallback)
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        ev: MotionEvent
    ): Boolean {
        // Touches for any other child are never intercepted.
        if (childRef?.get() !== child) {
            return false
        }

        // Up and cancel events are still handed to the helper when a drag was in progress
        var handleTouch = dragging
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A gesture is handled only if it starts inside the child. The flag keeps the
                // following moves flowing to the helper.
                handleTouch = parent.isPointInChildBounds(child, ev.x.toInt(), ev.y.toInt())
                dragging = handleTouch
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP ->
                dragging = false
        }
        // Intercepting hands the rest of the gesture to onTouchEvent.
        return if (handleTouch) {
            ensureViewDragHelper(parent)
            viewDragHelper?.shouldInterceptTouchEvent(ev) == true
        } else false
    }

    /**
     * Set up the layout for the swipe view, in this case respect margins and guide the y offset
     * based on the [anchorId] view, which is recorded in [layoutDependsOn]
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        // The parent lays the child out normally first. The child is then moved so that its
        // bottom, plus margins, meets the anchor's top. For example, anchor top 1000, height 300
        // and margins 20 shift it by 680 px.
        parent.onLayoutChild(child, layoutDirection)
        anchorRef
            ?.get()
            ?.also { anchor ->
                ViewCompat.offsetTopAndBottom(
                    child,
                    anchor.top - child.height - child.getVerticalMargin()
                )
            }
        // The child is recorded on every layout. Before the first layout, capture and interception
        // always fail.
        childRef = WeakReference(child)
        return true
    }

    /** Forwards touch events to the drag helper. */
    override fun onTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        // Once the helper exists this always returns true, so every event routed here is consumed.
        ensureViewDragHelper(parent)
        viewDragHelper?.processTouchEvent(ev) ?: return false
        return true
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Only records the anchor view; no layout dependency is declared
        if (dependency.id == anchorId) anchorRef = WeakReference(dependency)
        // No layout dependency is declared. The anchor only takes effect if it was seen here
        // before the child's layout; without it the child keeps the parent's layout.
        return false
    }
}
