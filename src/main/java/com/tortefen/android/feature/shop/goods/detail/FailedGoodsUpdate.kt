/*
 * Records a failed initial goods fetch by wrapping the given exception in Fail, leaving the rest
 * of state unchanged.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Fail

class FailedGoodsUpdate(private val error: Exception) : (GoodsDetailState) -> GoodsDetailState {

    override fun invoke(state: GoodsDetailState): GoodsDetailState =
        state.copy(initialFetchRequest = Fail(error))
}
