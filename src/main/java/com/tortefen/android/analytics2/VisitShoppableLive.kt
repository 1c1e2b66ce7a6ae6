/*
 * Tracking event for a visit to a shoppable live, reporting its Livetv ID and the previous screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitShoppableLive(

    val livetvID: String? = null,

    val previousScreen: String? = null

) : TrackingEvent {

    override val eventName = "Visit Shoppable Live"

    /**
     * Both fields default to null, and the map is built anew on each read.
     */
    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Previous Screen" to previousScreen
            )
        )
}
