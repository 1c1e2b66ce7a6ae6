/*
 * Adds horizontal gaps around RecyclerView items by setting left and right offsets from each
 * item's adapter position: 16dp before the first item and after the last, and 10dp after every
 * other item.
 */
package com.tortefen.android.feature.upload

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.common.util.dipIntToPixels

class EdgeSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)

        // A list with a single item takes this branch, so that item gets 16dp on the left but only
        // 10dp on the right.
        if (adapterPosition == 0) {
            outRect.right = view.dipIntToPixels(10)
            outRect.left = view.dipIntToPixels(16)
        } else if (adapterPosition == (parent.adapter?.itemCount ?: 0) - 1) {
            // Last
            outRect.right = view.dipIntToPixels(16)
        } else {
            // Middle
            outRect.right = view.dipIntToPixels(10)
        }
    }
}
