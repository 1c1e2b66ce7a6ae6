/*
 * One liked goods entry: its overview, like time and visibility flag.
 */
package com.tortefen.network.model.shop.content

data class GoodsOverViewLike(
    val __type__: String = "StoreGoodsLike",
    val goodsOverview: GoodsOverviewContent? = null,
    val likedAt: String? = null,
    val visible: Boolean = false
)
