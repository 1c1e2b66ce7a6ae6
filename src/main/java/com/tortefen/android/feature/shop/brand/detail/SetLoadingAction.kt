/*
 * Returns the state with isGoodsCategoriesTabOpen set to the flag given at construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class SetLoadingAction(private val isLoading: Boolean) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(isGoodsCategoriesTabOpen = isLoading)
}
