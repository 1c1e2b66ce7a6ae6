/*
 * An AppBarLayout behavior that rewrites the arguments of a nested fling before passing them to
 * the stock behavior. onNestedPreScroll records the sign of the latest dy in scrollingDown, and
 * onNestedFling reads it back. It uses it to flip velocityY, and for an upward fling on a
 * RecyclerView it replaces the consumed flag using the adapter position of the first attached
 * child. The fling logic therefore depends on a pre-scroll having been seen before it.
 */
package com.tortefen.android.feature.shop.brand

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout

class FlingBehavior: AppBarLayout.Behavior {
    override fun onNestedFling(coordinatorLayout: CoordinatorLayout,
                               child: AppBarLayout,
                               target: View,
                               velocityX: Float,
                               velocityY: Float,
                               consumed: Boolean): Boolean {
        // Flip the fling direction when it disagrees with the last pre-scroll direction
        val adjustedVelocityY = if (velocityY > 0 && !scrollingDown
                || velocityY < 0 && scrollingDown) velocityY * -1 else velocityY

        // An upward fling counts as consumed while the list is scrolled past the threshold
        val adjustedConsumed = if (target is RecyclerView && adjustedVelocityY < 0) {
            val firstChild = target.getChildAt(0)
            // With the threshold of 3, a first attached child at adapter position 4 makes the
            // fling count as consumed, while position 3 or below does not.
            val childAdapterPosition = target.getChildAdapterPosition(firstChild)
            childAdapterPosition > flingItemThreshold
        } else {
            consumed
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, adjustedVelocityY, adjustedConsumed)
    }

    constructor(): super()
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    companion object {
        // Kept in the companion, so every instance reads the same value.
        private var flingItemThreshold = 3
    }

    private var scrollingDown: Boolean = false

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        // A dy of zero records the direction as not scrolling down.
        scrollingDown = dy > 0
    }
}
