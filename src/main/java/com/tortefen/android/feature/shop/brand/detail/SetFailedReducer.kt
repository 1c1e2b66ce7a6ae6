/*
 * Marks only the next style page request as failed.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Fail

/**
 * 요청 실패 설정
 */
class SetFailedReducer(private val error: Exception) : (BrandDetailState) -> BrandDetailState {

    /**
     * The style list already loaded is kept.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        styleListNextFetchRequest = Fail(error)
    )
}
