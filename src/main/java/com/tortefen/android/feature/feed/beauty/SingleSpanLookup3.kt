package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.u

internal object SingleSpanLookup3 : u.b {
    /**
     * Returns the constant 1, ignoring all three arguments.
     */
    override fun a(position: Int, spanCount: Int, itemCount: Int): Int = 1
}
