/*
 * Pairs a category id and name with a list of goods overviews; the class does not sort, so list
 * order is the caller's.
 */
package com.tortefen.network.model.shop.bestordered

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BestOrderedGoodsOverview(
    val categoryId: Int,
    val name: String,
    val sortedGoodsList: List<GoodsOverviewContent>
)
