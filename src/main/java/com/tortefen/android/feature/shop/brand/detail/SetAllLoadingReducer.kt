/*
 * Marks the brand, goods and style list initial fetches as Loading together.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Loading

object SetAllLoadingReducer : (BrandDetailState) -> BrandDetailState {

    /**
     * Next-page request states are left unchanged.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        brandFetchRequest = Loading(),
        goodsFetchRequest = Loading(),
        styleListFetchRequest = Loading()
    )

}
