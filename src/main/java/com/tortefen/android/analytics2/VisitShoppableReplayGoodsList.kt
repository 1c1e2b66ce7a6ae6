/*
 * Holds an event with one optional replay ID stored under the key Livetv ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitShoppableReplayGoodsList(
    val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Shoppable Replay Goods List"
    /**
     * Uses the same Livetv ID key as LeaveShoppableReplay, so both events name the replay ID
     * alike.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvID))
}
