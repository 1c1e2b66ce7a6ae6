/*
 * Passes a cart to the goods repository and returns its Completable, so callers observe
 * add-to-cart success or failure.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.GoodsRepository
import com.tortefen.network.model.shop.cart.Cart
import io.reactivex.Completable

class GoodsCartUseCase(
        private val goodsRepository: GoodsRepository
) {
    fun addToCart(cart: Cart): Completable = goodsRepository.addToCart(cart)
}
