package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 쇼퍼블 라이브 상품 목록에서 장바구니 담기 버튼이 클릭 되었을 때
 *
 * @param livetvId 라이브 ID
 * @param goodsId 상품 ID
 */
data class ClickShoppableLiveGoodsListCart(
        private val livetvId: String? = null,
        private val goodsId: String? = null
) : TrackingEvent {
    override val eventName = "Click Shoppable Live Goods List Cart"

    /**
     * Both IDs default to null. "Livetv ID" is the same key the other live events in this package
     * use.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvId, "Goods ID" to goodsId))

    override fun toString(): String {
        return "ClickShoppableLiveGoodsListCart(livetvID=$livetvId, goodsID=$goodsId)"
    }
}
