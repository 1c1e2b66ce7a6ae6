/*
 * Tracking event for a cart click on a goods option during a shoppable replay, tagged with an
 * optional livetvID and goodsID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableReplayGoodsOptionCart(
    private val livetvID: String? = null,
    private val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Shoppable Replay Goods Option Cart"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Goods ID" to goodsID
            )
        )
}
