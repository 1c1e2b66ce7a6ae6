/*
 * Returns a span size of one for every position, so each model fills a single grid span.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

internal object SingleSpanLookup2 : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, itemCount: Int): Int = 1
}
