/*
 * Raises quantity by one and sets isLiked, starting from baseState.goods rather than state.goods.
 */
package com.tortefen.android.feature.shop.goods.detail

class IncrementQuantityUpdate(
    private val baseState: GoodsDetailState,
    private val quantity: Int?
) : (GoodsDetailState) -> GoodsDetailState {
    override fun invoke(state: GoodsDetailState): GoodsDetailState {
        // For example, 3 becomes 4, and a null quantity stays null.
        return state.copy(
            goods = baseState.goods?.copy(quantity = quantity?.plus(1), isLiked = true),
        )
    }
}
