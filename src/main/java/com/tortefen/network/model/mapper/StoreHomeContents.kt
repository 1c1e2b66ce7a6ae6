/*
 * Groups the store home sections into one value; homeCatalogs starts empty and the other five
 * start null, so each section can be filled on its own. As a data class, it compares and copies by
 * all six properties.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.shop.DailyDeal
import com.tortefen.network.model.shop.StoreHomeTrendingKeywords
import com.tortefen.network.model.shop.banner.StoreCategoryBanners
import com.tortefen.network.model.shop.category.CategoryGoodsRankings
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.StoreHomeCatalogs

data class StoreHomeContents(
    var homeCatalogs: List<Catalog> = emptyList(),
    var banners: StoreCategoryBanners? = null,
    var dailyDeal: DailyDeal? = null,
    var homeFeaturedCatalog: StoreHomeCatalogs? = null,
    var categoryGoodsRankings: CategoryGoodsRankings? = null,
    var storeHomeTrendingKeywords: StoreHomeTrendingKeywords? = null
)
