/*
 * Returns the state with selectedGoodsCategory replaced by the goods category given at
 * construction.
 */
package com.tortefen.android.feature.shop.brand.detail

internal class UpdateSortAction(
        private val category: BrandDetailState.GoodsCategory) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState) =
            state.copy(selectedGoodsCategory = category)
}
