/*
 * Reducer that sets the brand's subscribed flag from the state of an Async<Unit> request.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.network.model.shop.brand.Brand

/**
 * brand update
 */
internal class BrandUpdateReducer (
        private val brand: Brand
): (BrandDetailState, Async<Unit>) -> BrandDetailState {

    /**
     * Builds on the brand given to the constructor, not on state.brand.
     */
    override fun invoke(state: BrandDetailState, async: Async<Unit>): BrandDetailState {
        // Loading gives subscribed false and Fail gives true. Any other Async, such as Success or
        // Uninitialized, returns the state unchanged.
        return when (async) {
            is Loading -> state.copy(
                brand = brand.copy(
                        subscribed = false
                )
            )
            is Fail -> state.copy(
                brand = brand.copy(
                        subscribed = true
                )
            )
            else -> state
        }
    }

}
