/*
 * Tracking event for the Shoppable Replay goods button; the optional livetvID is sent as "Livetv
 * ID" after MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableReplayGoodsButtonEvent(
    val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Replay Goods Button"

    override val parameters: Map<String, Any> get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvID))
}
