/*
 * Suspends while the goods repository fetches content related to one goods id and returns the
 * result directly.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.GoodsRepository
import com.tortefen.network.model.goods.GoodsRelatedContents

class GoodsRelatedContentsUseCase(
        private val goodsRepository: GoodsRepository
) {

    suspend fun getRelatedContents(goodsId: String): GoodsRelatedContents = goodsRepository.getGoodsRelatedContents(goodsId)
}
