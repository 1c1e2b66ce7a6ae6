/*
 * Tracking event for a visit to a shoppable live goods list, tagged with an optional livetvID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitShoppableLiveGoodsList(
    private val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Visit Shoppable Live Goods List"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf("Livetv ID" to livetvID)
        )
}
