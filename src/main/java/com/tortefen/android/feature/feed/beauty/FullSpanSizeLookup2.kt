/*
 * Returns a span size of 1 for any position, item count or span count.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

internal object FullSpanSizeLookup2 : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, itemCount: Int, spanCount: Int): Int = 1
}
