/*
 * Holds the filter screen's launch arguments, the chosen goods type, and async results for loading
 * goods types and filtered brands.
 */
package com.tortefen.android.feature.filter.goodstype

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview

data class GoodsTypeFilterState(
    val arguments: GoodsTypeFilterArgs,
    val goodsType: GoodsType,
    val fetchGoodsTypes: Async<List<GoodsType>> = Uninitialized,
    val filterBrands: Async<List<BrandOverview>> = Uninitialized
) : MvRxState {

    /**
     * Starts with the arguments' goods type as the chosen one.
     */
    constructor(args: GoodsTypeFilterArgs) : this(args, args.goodsType)
}
