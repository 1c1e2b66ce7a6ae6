/*
 * Span-size override for text-only Q&A cards that always returns one span, regardless of
 * arguments.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import com.airbnb.epoxy.EpoxyModel

object QnaSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, totalSpans: Int, spanIndex: Int): Int {
        return 1
    }
}
