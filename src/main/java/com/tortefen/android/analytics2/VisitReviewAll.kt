/*
 * Tracking event for visiting all reviews; its one required value is sent under "Tabs" through
 * MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitReviewAll(
        private val tabs: String
) : TrackingEvent {
    override val eventName: String = "Visit Review All"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Tabs" to tabs
            ))
}
