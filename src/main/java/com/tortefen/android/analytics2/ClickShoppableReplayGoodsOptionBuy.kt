/*
 * Tracking event for buying a goods option from a shoppable replay, identified by a livetv ID and
 * a goods ID, both optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableReplayGoodsOptionBuy(
    private val livetvID: String? = null,
    private val goodsID: String? = null) : TrackingEvent {

    override val eventName = "Click Shoppable Replay Goods Option Buy"

    /**
     * Built fresh on each read, and a missing ID enters the map as null.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Goods ID" to goodsID
            )
        )

}
