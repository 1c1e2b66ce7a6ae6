package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.u

object QnaSpanSizeLookup : u.b_2 {
    /**
     * Every Q&A card takes one span, whatever the position or span count.
     */
    override fun a(position: Int, totalSpans: Int, spanIndex: Int): Int {
        return 1
    }
}
