/*
 * Gives every RecyclerView item a left offset: 16dp for the item at adapter position 0 and 10dp
 * for all others, with no right offset.
 */
package com.tortefen.android.feature.upload

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.common.util.dipIntToPixels

class StartSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left = view.dipIntToPixels(10)
        } else {
            outRect.left = view.dipIntToPixels(16)
        }
    }
}
