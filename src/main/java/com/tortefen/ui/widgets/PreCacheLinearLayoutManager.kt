package com.tortefen.ui.widgets

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A LinearLayoutManager that lays out extraPages screens of items beyond the visible area on both
 * sides, so the items ahead are bound (and their images requested) before they scroll in.
 */
class PreCacheLinearLayoutManager @JvmOverloads constructor(
    context: Context?,
    private val extraPages: Int,
    orientation: Int = RecyclerView.VERTICAL
) : LinearLayoutManager(context, orientation, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val page = if (orientation == RecyclerView.HORIZONTAL) {
            width - paddingLeft - paddingRight
        } else {
            height - paddingTop - paddingBottom
        }
        extraLayoutSpace[0] = page * extraPages
        extraLayoutSpace[1] = page * extraPages
    }
}
