/*
 * A bottom sheet behavior that ignores any gesture starting outside an anchor view and never takes
 * part in nested scrolling. For each gesture, ACTION_DOWN records whether the touch fell outside
 * the anchor. While that flag is set, interception or handling is declined until ACTION_UP or
 * ACTION_CANCEL clears it. Until an anchor is set, both flags stay false and every touch goes to
 * BottomSheetBehavior. The companion from finds the instance attached to a view.
 */
package com.tortefen.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class PartialBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {

    /**
     * Each flag is set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL, so it holds for
     * one whole gesture.
     */
    private var interceptingTouchOutside = false
    private var consumingTouchOutside = false
    /**
     * Held weakly so the behavior does not keep the anchor view alive.
     */
    private var anchorView: WeakReference<View>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setAnchorView(view: View) {
        this.anchorView = WeakReference(view)
    }

    /**
     * Example: the anchor spans y 600 to 1200 in the parent, and a DOWN at y 300 sets the flag.
     * This returns false until UP or CANCEL, so that gesture never drags the sheet; a DOWN at y
     * 800 goes to the base behavior.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        anchorView?.get()?.let { view ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Gestures that start outside the anchor view are not intercepted.
                    interceptingTouchOutside = !parent.isPointInChildBounds(view, event.x.toInt(), event.y.toInt())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    interceptingTouchOutside = false
                    consumingTouchOutside = false
                }
            }
        }
        return when {
            interceptingTouchOutside -> false
            else -> super.onInterceptTouchEvent(parent, child, event)
        }
    }

    /**
     * Either method may be the one that sees UP or CANCEL, so both clear both flags.
     */
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        anchorView?.get()?.let { view ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Gestures that start outside the anchor view are not handled by the sheet.
                    consumingTouchOutside = !parent.isPointInChildBounds(view, event.x.toInt(), event.y.toInt())
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    interceptingTouchOutside = false
                    consumingTouchOutside = false
                }
            }
        }
        return when {
            consumingTouchOutside -> false
            else -> super.onTouchEvent(parent, child, event)
        }
    }

    override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false // Nested flings are ignored
    }

    /**
     * Since nested scroll is declined, the coordinator sends no later nested scroll calls here, so
     * scrolling content inside the sheet never moves it.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return false // Nested scrolling is never started
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): PartialBottomSheetBehavior<V> {
            val params = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior = params.behavior
            require(behavior is PartialBottomSheetBehavior<*>) { "The view is not associated with PartialBottomSheetBehavior" }
            return behavior as PartialBottomSheetBehavior<V>
        }
    }
}
