/*
 * Tracking event for a mini player replay visit, carrying an optional livetvID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitMiniPlayerReplay(
    private val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Visit Mini Player Replay"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf("Livetv ID" to livetvID)
        )
}
