/*
 * A linear layout manager whose smooth scroll takes a fixed short time per step, so a jump to a
 * position finishes quickly at any distance.
 */
package com.tortefen.android.feature.shoppablelive

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView

class SmoothScrollLinearLayoutManager(
    private val recyclerView: FadeEdgeRecyclerView,
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State?,
        position: Int
    ) {
        // Uses the stored recycler view's context. The recyclerView and state parameters are
        // ignored.
        val linearSmoothScroller = object : LinearSmoothScroller(this.recyclerView.context) {
            // Every dx maps to 100 ms, so the effective scroll speed rises with distance.
            override fun calculateTimeForScrolling(dx: Int) = 100
        }

        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
