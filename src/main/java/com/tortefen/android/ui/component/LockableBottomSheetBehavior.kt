/*
 * Extends BottomSheetBehavior with one switch that turns off user interaction. While
 * interactionEnabled is true, every override passes straight to the base behavior. While it is
 * false, the touch and nested scroll callbacks decline or do nothing, so dragging and scrolling
 * cannot move the sheet. Changes to the sheet state made in code are not gated. The companion from
 * finds the instance attached to a view.
 */
package com.tortefen.android.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    // When false, the sheet ignores touches and nested scrolling.
    var interactionEnabled = true

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false leaves the touch to the sheet's children, so no drag can begin on the sheet.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return when {
            interactionEnabled -> super.onInterceptTouchEvent(parent, child, event)
            else -> false
        }
    }

    override fun onNestedPreFling(coordinatorLayout: CoordinatorLayout, child: V, target: View, velocityX: Float, velocityY: Float): Boolean {
        return when {
            interactionEnabled -> super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
            else -> false
        }
    }

    /**
     * While disabled, consumed stays untouched, so the scrolling child keeps the whole scroll
     * distance.
     */
    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        when {
            interactionEnabled -> super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
            else -> {
            }
        }
    }

    /**
     * Declining here means the coordinator routes none of that nested scroll to this behavior.
     */
    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        return when {
            interactionEnabled -> super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
            else -> false
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: V, target: View, type: Int) {
        when {
            interactionEnabled -> super.onStopNestedScroll(coordinatorLayout, child, target, type)
            else -> {
            }
        }
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return when {
            interactionEnabled -> super.onTouchEvent(parent, child, event)
            else -> false
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): LockableBottomSheetBehavior<V> {
            val params = view.layoutParams
            require(params is CoordinatorLayout.LayoutParams) { "The view is not a child of CoordinatorLayout" }
            val behavior = params.behavior
            require(behavior is LockableBottomSheetBehavior<*>) { "The view is not associated with LockableBottomSheetBehavior" }
            return behavior as LockableBottomSheetBehavior<V>
        }
    }
}
