/*
 * Records the reviews request status in stylesFetchRequest and replaces styleList only when the
 * request holds data, so Loading or Fail keep the old list.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle

internal class PagingResponseReducer(
    private val async: Async<PagingApiResponse<BaseStyle>>
) : (BrandDetailState) -> BrandDetailState {
    override fun invoke(state: BrandDetailState) =
        state.copy(
            stylesFetchRequest = async,
            styleList = async() ?: state.styleList
        )
}
