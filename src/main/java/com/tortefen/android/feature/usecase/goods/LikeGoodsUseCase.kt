/*
 * Sends a goods action for one id through ShopRepository and then broadcasts a LikeGoods event on
 * GoodsEvent.subject; the event fires only if the call returns.
 */
package com.tortefen.android.feature.usecase.goods

import com.tortefen.android.event.GoodsEvent
import com.tortefen.android.repository.ShopRepository

class LikeGoodsUseCase(
    private val shopGatewayRepository: ShopRepository
) {

    suspend operator fun invoke(goodsId: String) {
        shopGatewayRepository.sendGoodsAction(goodsId)
        GoodsEvent.subject.onNext(GoodsEvent.LikeGoods(goodsId))
    }
}
