/*
 * Models a titled list of popular goods grouped by category, where each group pairs a Category
 * with its goods overviews, plus an enum of the personalised ranking kinds.
 */
package com.tortefen.network.model.personalize

import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.goodsbundle.Category

data class PopularGoods(
    val id: String = IdUtils.empty(),
    val title: String = IdUtils.empty(),
    val data: List<CategoryGoods> = emptyList()
) {

    data class CategoryGoods(
        val category: Category = Category(),
        val data: List<GoodsOverviewContent> = emptyList()
    )

    /**
     * Each constant carries an id, a rankingType and a trigger string; two constants rank by
     * "cart", and two share the "recent" trigger.
     */
    enum class Type(val id: String, val rankingType: String, val trigger: String) {
        RECENT_GOODS_BEST_ITEM("recent_goods_best_item", "score", "recent"),
        RECENT_GOODS_IN_CART_ITEM("recent_goods_in_cart_item", "cart", "recent"),
        RISING_GOODS_IN_CART_ITEM("rising_goods_in_cart_item", "cart", "rising")
    }
}
