/*
 * Pairs a category id and name with that category's list of goods overviews.
 */
package com.tortefen.network.model.shop.newgoods

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class NewGoodsOverview(
    val categoryId: Int,
    val name: String,
    val sortedGoodsList: List<GoodsOverviewContent>,
)
