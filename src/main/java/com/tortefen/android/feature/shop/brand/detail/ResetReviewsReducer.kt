/*
 * Marks stylesFetchRequest as Loading without touching styleList, so the shown reviews stay during
 * a refetch.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Loading

internal object ResetReviewsReducer : (BrandDetailState) -> BrandDetailState {
    override fun invoke(state: BrandDetailState) =
        state.copy(
            stylesFetchRequest = Loading()
        )
}
