/*
 * Groups one brand with a list of goods overview entries for a ranking.
 */
package com.tortefen.network.model.ranking

import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BrandRanking(
        val brand: Brand,
        val goodsList: List<GoodsOverviewContent>
)
