/*
 * Tracking event for the overall review screen. It sends the required tab string under the "Tab"
 * key on each read of parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitReviewOverall(
    val tab: String
) : TrackingEvent {
    override val eventName = "Visit Review Overall"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Tab" to tab
            )
        )
}
