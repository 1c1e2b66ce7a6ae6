/*
 * Describes leaving a live mini player, with an optional livetvID and a duration.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class LeaveMiniPlayerLive(
    private val livetvID: String? = null,
    private val duration: Int? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Leave Mini Player Live"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Duration" to duration
            )
        )
}
