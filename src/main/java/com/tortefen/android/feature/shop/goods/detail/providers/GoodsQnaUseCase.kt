/*
 * Asks the shop repository for one page of Q&A for a goods id, with caller-chosen page number and
 * page size.
 */
package com.tortefen.android.feature.shop.goods.detail.providers

import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.goods.Qna
import io.reactivex.Single

class GoodsQnaUseCase(
        private val shopGatewayRepository: ShopRepository
) {
    fun getQnas(goodsId: String, page: Int, pageSize: Int): Single<Qna> = shopGatewayRepository.getGoodsQna(goodsId, page, pageSize)
}
