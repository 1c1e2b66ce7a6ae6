/*
 * Gives any model using it a span size of one, ignoring position and counts.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.epoxy.EpoxyModel

internal object SingleSpanLookupB : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
}
