/*
 * Sets horizontal gaps around RecyclerView items. Inner sides get 5 dp each and the outer sides of
 * the first and last items get none, so neighbouring items end up 10 dp apart.
 */
package com.tortefen.android.feature.shoppablelive

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.common.util.dipIntToPixels

class HorizontalSpacingDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        when {
            position == 0 -> { // the first item
                outRect.left = recyclerView.dipIntToPixels(0)
                outRect.right = recyclerView.dipIntToPixels(5)
            }

            // Compares the position with itemCount minus 1. With no adapter the right side is null
            // and never matches. A one-item list takes the first branch and gets 0 left and 5
            // right.
            position == parent.adapter?.itemCount?.minus(1) -> { // the last item
                outRect.left = recyclerView.dipIntToPixels(5)
                outRect.right = recyclerView.dipIntToPixels(0)
            }

            else -> {
                outRect.left = recyclerView.dipIntToPixels(5)
                outRect.right = recyclerView.dipIntToPixels(5)
            }
        }
    }
}
