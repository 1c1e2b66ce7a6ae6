/*
 * Reports a buy tap on a goods option in a shoppable live, together with the live id and the goods
 * id.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableLiveGoodsOptionBuyEvent(
    private val livetvID: String? = null,
    private val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Live Goods Option Buy"

    /**
     * Rebuilt on each read. Both ids are placed under their labels, and the map is then passed to
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Goods ID" to goodsID
            )
        )

    override fun toString(): String = "ClickShoppableLiveGoodsOptionBuy(livetvID=$livetvID, goodsID=$goodsID)"
}
