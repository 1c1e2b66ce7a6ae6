/*
 * RxJava Action that, when run, publishes a BrandUnfollowed event for its brand ID on the shared
 * Brand event stream.
 */
package com.tortefen.android.feature.follows

import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.functions.Action

internal class UnfollowBrandAction(
    private val brandId: String
) : Action {

    override fun run() {
        Brand.event.onNext(
            Brand.Event.BrandUnfollowed(brandId)
        )
    }

}
