/*
 * Forces a span size of one for each model, whatever the grid's span count.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.epoxy.EpoxyModel

internal object SingleSpanLookupD : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
}
