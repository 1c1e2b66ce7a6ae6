/*
 * Stores the given recommended goods in state, overwriting any previous value.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.goods.RecommendedGoods

class RecommendedGoodsUpdate(
    private val goods: RecommendedGoods,
) : (GoodsDetailState) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState): GoodsDetailState =
        state.copy(recommendedGoods = goods)
}
