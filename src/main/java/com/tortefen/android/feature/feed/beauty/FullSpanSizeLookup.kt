/*
 * Makes each Epoxy model using this callback take exactly one grid span, whatever span count the
 * grid has.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

private object BeautyFeedSingleSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, maxSpan: Int) = 1
}
