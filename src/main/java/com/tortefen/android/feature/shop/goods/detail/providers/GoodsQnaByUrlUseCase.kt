/*
 * Loads a page of Q&A from the given URL through the shop repository, emitting a single Qna
 * result.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.goods.Qna
import io.reactivex.Single

class GoodsQnaByUrlUseCase(
        private val shopGatewayRepository: ShopRepository
) {
    fun getQnaByUrl(url: String): Single<Qna> = shopGatewayRepository.getQnaByUrl(url)
}
