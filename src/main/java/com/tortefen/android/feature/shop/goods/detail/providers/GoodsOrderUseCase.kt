/*
 * Sends a list of order requests to the shop repository in one call, exposing completion or error
 * as a Completable.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.GoodsOrderReq
import io.reactivex.Completable

class GoodsOrderUseCase(
        private val shopGatewayRepository: ShopRepository
) {
    fun createOrder(goodsOrderReqs: List<GoodsOrderReq>): Completable = shopGatewayRepository.orderGoods(goodsOrderReqs)
}
