/*
 * Sets reviewAsync to Loading without clearing previously loaded review fields.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Loading

object ReviewsResetUpdate : (GoodsDetailState) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState): GoodsDetailState =
        state.copy(reviewAsync = Loading())
}
