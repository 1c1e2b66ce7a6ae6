/*
 * Rx predicate that accepts only BrandFollowed events out of the Brand.Event stream.
 */
package com.tortefen.android.feature.feed

import com.tortefen.network.model.shop.brand.Brand
import io.reactivex.functions.Predicate

internal object BrandFollowedFilter : Predicate<Brand.Event> {
    override fun test(it: Brand.Event): Boolean {
        return it is Brand.Event.BrandFollowed
    }
}
