/*
 * Tracking event for visiting the live mini player, with an optional livetv ID under "Livetv ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Data class, so instances with equal livetvID are equal.
 */
data class VisitMiniPlayerLive(
    private val livetvID: String? = null
) : TrackingEvent {

    override val eventName = "Visit Mini Player Live"

    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID
            )
        )

}
