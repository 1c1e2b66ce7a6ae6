/*
 * Returns the state with selectedStyleSortType replaced by the style sort type given at
 * construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class UpdateBannerAction(
        private val styleSortType: StyleSortType) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(selectedStyleSortType = styleSortType)
}
