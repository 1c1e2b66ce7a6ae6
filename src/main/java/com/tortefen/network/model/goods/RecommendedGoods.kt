/*
 * Describes a titled, paged list of goods overview items with an optional action button and
 * recommendation type.
 */
package com.tortefen.network.model.goods

import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.shop.ActionButton
import com.tortefen.network.model.shop.content.GoodsOverviewContent

/**
 * Both type tags default to fixed strings, so instances built without them still carry those
 * values.
 */
data class RecommendedGoods(
    val __type__: String = "CFRecommenededGoods",
    val contentType: String = "GoodsRecommendedGoodsList",
    val title: String? = null,
    val button: ActionButton? = null,
    val recommendType: String? = null,
    val data: List<GoodsOverviewContent> = listOf(),
    val total: String? = null,
    val paging: Paging? = null
) {
}
