package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse

internal class PagingResponseReducer(
    private val async: Async<PagingApiResponse>
) : (BrandDetailState) -> BrandDetailState {
    /**
     * When async holds no value, e.g. on failure, the previous page is kept.
     */
    override fun invoke(state: BrandDetailState) =
        state.copy(
            styleList = async,
            styleListPage = async() ?: state.styleListPage
        )
}
