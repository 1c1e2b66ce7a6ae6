package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.epoxy.u

/**
 * Every item takes one span, whatever the total span count, position or item count.
 */
internal object SpanSizeProvider : u.b_2 {
    /* public */ override fun a(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
}
