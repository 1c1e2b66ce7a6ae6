/*
 * For each goods entry, takes lowestGoodsCouponInfo from the map entry keyed by the goods id. No
 * other field is taken from the map, entries with no match are kept, and a null goods list stays
 * null.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.shop.content.GoodsOverviewContent

internal class MergeGoodsCouponInfoAction(
        private val infoMap: Map<String, GoodsOverviewContent>) : (BrandDetailState) -> BrandDetailState {

    override fun invoke(state: BrandDetailState): BrandDetailState {
        val newGoods = state.goodsList?.let { goods ->
            goods.copy(data = goods.data.map { content ->
                infoMap[content.id]?.let { content.copy(lowestGoodsCouponInfo = it.lowestGoodsCouponInfo) }
                        ?: content
            })
        }
        return state.copy(goodsList = newGoods)
    }
}
