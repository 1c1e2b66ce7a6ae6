/*
 * Reducer that appends a fetched page of styles to the current style list and records that page
 * request's Async state.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle

/**
 * append paging
 */
class AppendPagingReducer(
    val result: Async<PagingApiResponse<BaseStyle>>
) : (BrandDetailState) -> BrandDetailState {
    /**
     * A missing style list stays null, so the page is dropped; a non-success result adds nothing
     * and keeps the old paging and total.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        styleListNextFetchRequest = result,
        styleList = state.styleList?.copy(
            data = state.styleList.data + result()?.data.orEmpty(),
            paging = result()?.paging ?: state.styleList.paging,
            total = result()?.total ?: state.styleList.total
        )
    )
}
