/*
 * Immutable MvRx state for the goods bundle detail screen, holding the bundle type, its categories
 * and path, banners, featured goods, the filter, and the paged goods list. The list has its own
 * sort type, next-page URL and two request statuses. The secondary constructor builds the initial
 * state from the screen arguments.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.shop.ProductSortType
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.content.PagingGoodsOverviews
import com.tortefen.network.model.shop.goodsbundle.Categories
import com.tortefen.network.model.shop.goodsbundle.GoodsBundle
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleFeaturedGoods
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleType

/**
 * Nullable fields stay null until their data arrives, so a null goodsList means not loaded and is
 * distinct from an empty one. Load-more and update requests are tracked separately so paging and
 * refreshing report status independently.
 */
data class GoodsBundleDetailState(
    val type: GoodsBundleType,
    val fetchRequest: Async<Unit> = Uninitialized,
    val categories: Categories = Categories(),
    val goodsBundle: GoodsBundle? = null,
    val goodsBundlePaths: List<GoodsBundle> = emptyList(),
    val isExpandCategoryMap: Boolean = false,
    val banners: GoodsBundleBanners? = null,
    val featuredGoods: GoodsBundleFeaturedGoods? = null,
    val filter: Filter = Filter(),
    val goodsCount: Int? = null,
    val goodsList: List<GoodsOverviewContent>? = null,
    val goodsListNextUrl: String? = null,
    val sortType: ProductSortType = ProductSortType.HOTTEST,
    val goodsListLoadMoreRequest: Async<PagingGoodsOverviews> = Uninitialized,
    val goodsListUpdateRequest: Async<PagingGoodsOverviews> = Uninitialized
) : MvRxState {
    /**
     * MvRx uses this constructor to create the initial state from the args; only type and sortType
     * come from them, and all else keeps its defaults.
     */
    constructor(args: GoodsBundleDetailArgs) : this(
        type = args.type,
        sortType = args.sortType
    )
}
