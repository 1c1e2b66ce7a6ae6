/*
 * Adds spacing below RecyclerView items: 8 dp under every item except adapter position 0, which
 * gets none.
 */
package com.tortefen.android.feature.shoppablelive

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.feature.shared.components.FadeEdgeRecyclerView
import com.tortefen.common.util.dipIntToPixels

class BottomSpacingDecoration(private val recyclerView: FadeEdgeRecyclerView) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no known adapter position returns NO_POSITION (-1), so it falls into the 8
        // dp branch.
        val position = parent.getChildAdapterPosition(view)

        when {
            position != 0 -> outRect.bottom =
                recyclerView.dipIntToPixels(8)

            else -> outRect.bottom = recyclerView.dipIntToPixels(0)
        }
    }
}
