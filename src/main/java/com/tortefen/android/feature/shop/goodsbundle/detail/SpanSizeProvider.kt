/*
 * Gives every model one grid span, whatever the total span count, position or item count.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.epoxy.EpoxyModel

internal object SpanSizeProvider : EpoxyModel.SpanSizeOverrideCallback {
    /* public */ override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
}
