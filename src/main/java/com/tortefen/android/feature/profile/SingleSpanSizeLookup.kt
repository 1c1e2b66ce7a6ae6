package com.tortefen.android.feature.profile

import com.airbnb.epoxy.u.b_2

/**
 * Every position reports span size 1, whatever the span count.
 */
object SingleSpanSizeLookup : b_2 {
    override fun a(position: Int, totalSpanSize: Int, spanCount: Int) = 1
}
