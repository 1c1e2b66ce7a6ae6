/*
 * MvRx state for brand filtering: it holds a snapshot of the incoming query as InitialData, the
 * status of the brand-info request, the loaded brands and the current brand selection.
 */
package com.tortefen.android.feature.filter.brand

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.search.GoodsFilterInfoBrand
import com.tortefen.network.model.search.GoodsType
import com.tortefen.network.model.shop.brand.BrandOverview

data class BrandFilterState(
    val initialData: InitialData,
    val getGoodsFilterInfoBrandRequest: Async<GoodsFilterInfoBrand> = Uninitialized,
    val brands: List<BrandOverview>? = null,
    val selectedBrands: Map<String, BrandOverview> = emptyMap()
) : MvRxState {

    /**
     * MvRx calls this args constructor to build the first state. A null selection becomes an empty
     * map and is stored twice: in InitialData and in the editable selectedBrands, so the starting
     * selection is kept apart from later edits.
     */
    constructor(args: BrandFilterArgs) : this(
        InitialData(
            keyword = args.keyword,
            categoryIds = args.categoryIds,
            brandIds = args.brandIds,
            catalogIds = args.catalogIds,
            themeIds = args.themeIds,
            minPrice = args.minPrice,
            maxPrice = args.maxPrice,
            freeDelivery = args.freeDelivery,
            selectedBrands = args.selectedBrands ?: emptyMap(),
            goodsType = args.goodsType
        ),
        selectedBrands = args.selectedBrands ?: emptyMap()
    )

    /**
     * Copies every args field, with selectedBrands never null here.
     */
    data class InitialData(
        val keyword: String? = null,
        val categoryIds: String? = null,
        val brandIds: String? = null,
        val catalogIds: String? = null,
        val themeIds: String? = null,
        val minPrice: Int? = null,
        val maxPrice: Int? = null,
        val freeDelivery: Boolean? = null,
        val selectedBrands: Map<String, BrandOverview> = emptyMap(),
        val goodsType: GoodsType? = null
    )
}
