/*
 * Lowers quantity by one and clears isLiked, building goods from baseState rather than the current
 * state.
 */
package com.tortefen.android.feature.shop.goods.detail

class DecrementQuantityUpdate(
    private val baseState: GoodsDetailState,
    private val quantity: Int?
) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        // For example, 5 becomes 4, and a null quantity stays null.
        return state.copy(
            goods = baseState.goods?.copy(quantity = quantity?.minus(1), isLiked = false)
        )
    }
}
