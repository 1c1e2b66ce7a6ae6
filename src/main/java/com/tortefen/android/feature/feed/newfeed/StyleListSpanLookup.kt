package com.tortefen.android.feature.feed.newfeed

import com.airbnb.epoxy.u

/**
 * Returns 1 for any view type, cell count and position.
 */
internal object StyleListSpanLookup : u.b_2 {
    override fun a(viewType: Int, totalCells: Int, position: Int): Int = 1
}
