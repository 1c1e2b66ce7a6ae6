/*
 * Span-size callback that gives every Epoxy model one span, whatever the total span count.
 */
package com.tortefen.android.feature.style.detail

import com.airbnb.epoxy.EpoxyModel

internal object DefaultSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return 1
    }
}
