/*
 * Fixes the span size at one for any position, span count or item count.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

internal object SingleSpanLookup3 : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, itemCount: Int): Int = 1
}
