/*
 * Gives every model it is attached to a span size of one, whatever the span count.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

internal object SingleSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, itemCount: Int): Int = 1
}
