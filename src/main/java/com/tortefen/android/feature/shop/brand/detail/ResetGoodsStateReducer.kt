/*
 * Marks goodsList as Loading before a goods reload and leaves every other state field unchanged.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Loading

internal object ResetGoodsStateReducer : (BrandDetailState) -> BrandDetailState {
    override fun invoke(state: BrandDetailState) =
        state.copy(
            goodsList = Loading()
        )
}
