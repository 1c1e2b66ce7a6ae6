/*
 * Returns the state with selectedTab replaced by the tab given at construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class UpdateTabAction(
        private val tab: BrandDetailState.BrandDetailTab) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(selectedTab = tab)
}
