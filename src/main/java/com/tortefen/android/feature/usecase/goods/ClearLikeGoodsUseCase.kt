/*
 * Calls the repository's deleteRestockNotification for a goods id and then publishes a
 * ClearLikeGoods event on GoodsEvent.subject.
 */
package com.tortefen.android.feature.usecase.goods

import com.tortefen.android.event.GoodsEvent
import com.tortefen.android.repository.ShopRepository

class ClearLikeGoodsUseCase(
    private val shopGatewayRepository: ShopRepository
) {

    suspend operator fun invoke(goodsId: String) {
        shopGatewayRepository.deleteRestockNotification(goodsId)
        // Published only after the repository call returns; if that call throws, no event is sent.
        GoodsEvent.subject.onNext(GoodsEvent.ClearLikeGoods(goodsId))
    }
}
