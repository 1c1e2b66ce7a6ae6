/*
 * Wraps category overviews with a total that is stored as its own field, not computed from the
 * data list.
 */
package com.tortefen.network.model.shop.newgoods

data class NewGoodsOverviews(
    val data: List<NewGoodsOverview>,
    val total: Int
)
