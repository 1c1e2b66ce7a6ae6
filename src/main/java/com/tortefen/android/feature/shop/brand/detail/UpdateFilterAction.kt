/*
 * Returns the state with selectedGoodsSortType replaced by the sort order given at construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class UpdateFilterAction(
        private val sortOrder: GoodsSortOrder) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(selectedGoodsSortType = sortOrder)
}
