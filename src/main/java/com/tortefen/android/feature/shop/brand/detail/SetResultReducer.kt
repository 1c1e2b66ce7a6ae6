/*
 * Reducer that replaces the style list with a freshly sorted result.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.airbnb.mvrx.Async
import com.tortefen.network.model.PagingApiResponse
import com.tortefen.network.model.style.BaseStyle

class SetResultReducer(
        val sortType: BrandDetailState.StyleSortType,
        val result: Async<PagingApiResponse<BaseStyle>>
): (BrandDetailState) -> BrandDetailState {

    /**
     * When the result is not a Success, the old list and count are kept, but the new sort type and
     * the Async are still recorded. So a Loading result under a new sort still shows the previous
     * list.
     */
    override fun invoke(state: BrandDetailState): BrandDetailState {
        /**
         * 스타일 목록 갱신
         */
        val styleList = result() ?: state.styleList

        /**
         * 스타일 목록 전체 개수
         */
        val total = result()?.total ?: state.styleTotalCount

        return state.copy (
            styleList = styleList,
            styleTotalCount = total,

            styleSortBy = sortType,

            styleListFetchRequest = result
        )
    }

}
