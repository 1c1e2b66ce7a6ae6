/*
 * Holds the MvRx state of the price filter: the filters it was opened with, the async status of
 * two requests, and the current price values. The args constructor fills only InitialData, so
 * requests start Uninitialized and the price values start null.
 */
package com.tortefen.android.feature.filter.price

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.search.GoodsCount
import com.tortefen.network.model.search.GoodsFilterInfoPrice

data class PriceFilterState(
    val initialData: InitialData,
    // request states
    val getGoodsFilterInfoPriceRequest: Async<Pair<GoodsFilterInfoPrice, GoodsCount>> = Uninitialized,
    val getGoodsCountRequest: Async<GoodsCount> = Uninitialized,
    // filter values
    val total: Int? = null,
    // 필터로 선택한 minPrice
    val minPrice: Int? = null,
    // 필터로 선택한 maxPrice
    val maxPrice: Int? = null,
    val interval: Int? = null
) : MvRxState {
    /**
     * Copies every args field into InitialData; all other properties keep their defaults.
     */
    constructor(args: PriceFilterArgs) : this(
        initialData = InitialData(
            keyword = args.keyword,
            categoryIds = args.categoryIds,
            brandIds = args.brandIds,
            catalogIds = args.catalogIds,
            themeIds = args.themeIds,
            selectedMinPrice = args.selectedMinPrice,
            selectedMaxPrice = args.selectedMaxPrice,
            freeDelivery = args.freeDelivery
        )
    )

    /**
     * Fixed at creation, apart from minPrice and maxPrice, which hold the current selection.
     */
    data class InitialData(
        val keyword: String? = null,
        val categoryIds: String? = null,
        val brandIds: String? = null,
        val catalogIds: String? = null,
        val themeIds: String? = null,
        // 필터로 초기 선택한 minPrice
        val selectedMinPrice: Int? = null,
        // 필터로 초기 선택한 maxPrice
        val selectedMaxPrice: Int? = null,
        val freeDelivery: Boolean? = null
    )
}
