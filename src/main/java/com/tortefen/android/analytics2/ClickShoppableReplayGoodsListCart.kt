/*
 * Tracking event for the cart action in a shoppable replay goods list, identifying the replay and
 * the goods.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShoppableReplayGoodsListCart(

    val livetvID: String? = null,

    val goodsID: String? = null

) : TrackingEvent {

    override val eventName = "Click Shoppable Replay Goods List Cart"

    /**
     * Both IDs default to null and are read on each access.
     */
    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Goods ID" to goodsID
            )
        )
}
