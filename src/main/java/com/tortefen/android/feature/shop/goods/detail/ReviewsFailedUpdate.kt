/*
 * Records a failed reviews load by wrapping the exception in Fail as reviewAsync.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Fail

class ReviewsFailedUpdate(private val error: Exception) : (GoodsDetailState) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState): GoodsDetailState =
        state.copy(reviewAsync = Fail(error))
}
