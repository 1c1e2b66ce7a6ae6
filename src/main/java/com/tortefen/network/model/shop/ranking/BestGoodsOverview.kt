/*
 * Pairs a category id and name with a list of goods overviews.
 */
package com.tortefen.network.model.shop.ranking

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BestGoodsOverview(
    val categoryId: Int,
    val name: String,
    val sortedGoodsList: List<GoodsOverviewContent>
)
