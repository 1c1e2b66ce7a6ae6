/*
 * Tracking event for reaching the shoppable live exit page, keyed by an optional livetv ID. Apart
 * from its name, it has the same shape as VisitMiniPlayerLive.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitShoppableLiveExitPage(
    private val livetvID: String? = null
) : TrackingEvent {

    override val eventName = "Visit Shoppable Live Exit Page"

    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID
            )
        )

}
