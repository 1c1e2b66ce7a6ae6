/*
 * Returns the state with isGoodsFreeDelivery set to the flag given at construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class SetRefreshingAction(private val isRefreshing: Boolean) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(isGoodsFreeDelivery = isRefreshing)
}
