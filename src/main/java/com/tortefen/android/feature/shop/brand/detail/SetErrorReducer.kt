/*
 * Marks the brand, goods and style list fetches as failed with one shared error.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Fail

/**
 * 브랜드, 상품, 스타일 에러
 */
class SetErrorReducer(private val error: Exception) : (BrandDetailState) -> BrandDetailState {

    /**
     * All three fields get the same exception.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        brandFetchRequest = Fail(error),
        goodsFetchRequest = Fail(error),
        styleListFetchRequest = Fail(error)
    )
}
