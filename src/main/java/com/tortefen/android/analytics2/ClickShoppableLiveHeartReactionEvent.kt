/*
 * Tracking event for a heart reaction in a shoppable live stream, whose optional stream ID goes
 * under "Livetv ID" through MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableLiveHeartReactionEvent(
    private val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Live Heart Reaction"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID
            )
        )
}
