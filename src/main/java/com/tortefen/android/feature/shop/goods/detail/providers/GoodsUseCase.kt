/*
 * Suspends while the shop repository loads a single goods item by its id.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.goods.Goods

class GoodsUseCase(
        private val shopGatewayRepository: ShopRepository
) {

    suspend fun getGoods(goodsId: String): Goods = shopGatewayRepository.getGoods(goodsId)
}
