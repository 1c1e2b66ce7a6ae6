package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Loading

/**
 * 다음 스타일 목록 요청 loading 설정
 */
object SetLoadingReducer : (BrandDetailState) -> BrandDetailState {

    /**
     * Touches only the next-page request; first-page request state and loaded items are kept.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        styleListNextFetchRequest = Loading()
    )
}
