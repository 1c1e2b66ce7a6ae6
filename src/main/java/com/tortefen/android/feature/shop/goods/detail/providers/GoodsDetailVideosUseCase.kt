/*
 * Suspends while the shop repository loads the detail videos for one goods id, returning them or
 * throwing what the repository throws.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.GoodsDetailVideos

class GoodsDetailVideosUseCase(
        private val shopGateWayRepository: ShopRepository
) {

    suspend fun getDetailVideos(goodsId: String): GoodsDetailVideos {
        return shopGateWayRepository.getGoodsDetailVideos(goodsId)
    }
}
