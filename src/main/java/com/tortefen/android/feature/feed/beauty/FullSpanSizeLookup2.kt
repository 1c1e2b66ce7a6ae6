package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.u

internal object FullSpanSizeLookup2 : u.b_2 {
    /**
     * Returns 1 for every position, whatever the item count or span count.
     */
    override fun a(position: Int, itemCount: Int, spanCount: Int): Int = 1
}
