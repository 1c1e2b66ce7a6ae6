/*
 * Tracking event for a click on a new-arrival goods item. goodsId is non-nullable, so a "Goods ID"
 * value always goes into the map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 신상품을 클릭했을 때
 *
 * @param goodsId 상품 ID
 */
data class ClickNewArrivalGoods(
       private val goodsId : String
) : TrackingEvent {
    override val eventName: String = "Click New Arrival Goods"

    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Goods ID" to goodsId))

    override fun toString(): String {
        return "ClickNewArrivalGoods(goodsId=$goodsId)"
    }
}
