package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.u

internal object SingleSpanLookup2 : u.b {
    /**
     * Returns 1 regardless of position, spanCount or itemCount.
     */
    override fun a(position: Int, spanCount: Int, itemCount: Int): Int = 1
}
