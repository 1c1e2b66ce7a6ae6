/*
 * Adds spacing to a three-column grid. Items in the first column get only a right inset, the
 * middle column gets both sides, and the last column gets only a left inset. Every row except the
 * last also gets a bottom inset. Columns are taken from the raw adapter position.
 */
package com.tortefen.android.feature.photopicker

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.common.util.dipToPxInt

internal class PhotoItemDecoration(context: Context) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
    private val spacing = context.dipToPxInt(3)

    override fun getItemOffsets(outRect: Rect,
                                view: View,
                                parent: androidx.recyclerview.widget.RecyclerView,
                                state: androidx.recyclerview.widget.RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        val rowSize = 3
        // True when this item sits in the same row as the last item: with 10 items, only position
        // 9 gets no bottom offset.
        val isLastRow = itemPosition / rowSize == (state.itemCount - 1) / rowSize

        // Integer division: if spacing is 9 px, each side gets 9 / 2 / 2 = 2 px.
        val horizontalSpacing = (spacing / rowSize.minus(1)) / 2
        val verticalSpacing = when (isLastRow) {
            true -> 0
            else -> spacing / 2
        }

        when {
            // Views being removed or not yet bound fall back to the default offsets, which are all
            // zero.
            itemPosition == RecyclerView.NO_POSITION -> super.getItemOffsets(outRect, view, parent, state)
            itemPosition % rowSize == 0 -> outRect.set(0, 0, horizontalSpacing, verticalSpacing)
            itemPosition % rowSize == 1 -> outRect.set(horizontalSpacing, 0, horizontalSpacing, verticalSpacing)
            itemPosition % rowSize == 2 -> outRect.set(horizontalSpacing, 0, 0, verticalSpacing)
        }
    }
}
