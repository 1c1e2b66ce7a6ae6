/*
 * Stores the given result as addCartRequest, leaving the rest of the state as it was.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async

object ResultStateUpdate : (GoodsDetailState, Async<Unit>) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState, result: Async<Unit>) =
        state.copy(addCartRequest = result)
}
