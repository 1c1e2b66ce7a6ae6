/*
 * Holds a replay exit event with an optional replay ID and an Int duration, both null by default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class LeaveShoppableReplay(
    val livetvID: String? = null,

    val duration: Int? = null
) : TrackingEvent {
    override val eventName: String = "Leave Shoppable Replay"
    /**
     * The duration goes into the map as the raw Int, with no unit conversion applied here.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Duration" to duration
            )
        )
}
