/*
 * Suspends while the goods repository fetches recommended goods for an item, using both its goods
 * id and category id.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.GoodsRepository
import com.tortefen.network.model.goods.RecommendedGoods

class RecommendedGoodsUseCase(
        private val goodsRepository: GoodsRepository
) {

    suspend fun getRecommendedGoods(goodsId: String, categoryId: String): RecommendedGoods = goodsRepository.getRecommendedGoods(goodsId, categoryId)

}
