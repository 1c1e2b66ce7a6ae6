/*
 * Applies the outcome of a decrement request. On Fail, goods is rebuilt from the baseState
 * snapshot with the given quantity and isLiked, and the failure is kept. Any other result only
 * updates likeRequest.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail

class DecrementQuantityResultUpdate(
    private val baseState: GoodsDetailState,
    private val quantity: Int?,
    private val isLiked: Boolean?
) : (GoodsDetailState, Async<Unit>) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState, result: Async<Unit>): GoodsDetailState {
        return when (result) {
            is Fail -> state.copy(
                goods = baseState.goods?.copy(quantity = quantity, isLiked = isLiked),
                likeRequest = result
            )
            else -> state.copy(likeRequest = result)
        }
    }
}
