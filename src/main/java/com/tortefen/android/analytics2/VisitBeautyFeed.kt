/*
 * Tracking event for a beauty feed visit, tagged with the previous screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitBeautyFeed(
    private val previousScreen: String?
) : TrackingEvent {
    override val eventName: String
        get() = "Visit Beauty Feed"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Previous Screen" to previousScreen))
}
