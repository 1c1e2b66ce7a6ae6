package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.u

internal object SingleSpanLookup : u.b {
    /**
     * Always returns 1, for any position, spanCount or itemCount.
     */
    override fun a(position: Int, spanCount: Int, itemCount: Int): Int = 1
}
