/*
 * Makes an Epoxy model occupy one grid span, whatever the span count, position or item count.
 */
package com.tortefen.android.feature.feed.hot

import com.airbnb.epoxy.EpoxyModel

internal object SingleSpanLookup : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(spanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }

}
