/*
 * Stores the given result as restockNotificationRequest and changes nothing else.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async

object ResultClearUpdate : (GoodsDetailState, Async<Unit>) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState, result: Async<Unit>) =
        state.copy(restockNotificationRequest = result)
}
