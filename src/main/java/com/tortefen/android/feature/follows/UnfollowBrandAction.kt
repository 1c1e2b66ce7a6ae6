package com.tortefen.android.feature.follows

import com.tortefen.network.model.shop.brand.Brand
import e.b.g0.a

internal class UnfollowBrandAction(
    private val brandId: String
) : a {

    /**
     * Posts BrandUnfollowed for this brand each time it runs.
     */
    override fun run() {
        Brand.event.f(
            Brand.Event.BrandUnfollowed(brandId)
        )
    }

}
