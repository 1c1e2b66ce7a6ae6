/*
 * Makes each Epoxy model using this callback span exactly one column, regardless of the grid's
 * span count.
 */
package com.tortefen.android.feature.feed.beauty

import com.airbnb.epoxy.EpoxyModel

private object SingleSpanSizeLookup2 : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(position: Int, spanCount: Int, maxSpan: Int) = 1

}
