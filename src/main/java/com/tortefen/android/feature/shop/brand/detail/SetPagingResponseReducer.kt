/*
 * Reducer that stores the related brand list.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.shop.brand.Brand

/**
 * 연관 브랜드 목록 설정
 */
internal class SetPagingResponseReducer(
    private val response: PagingApiResponse<Brand>?
) : (BrandDetailState) -> BrandDetailState {

    /**
     * Null keeps the existing list, so a failed or skipped lookup never clears it.
     */
    override fun invoke(state: BrandDetailState) = state.copy(
        relatedBrandList = response ?: state.relatedBrandList
    )

}
