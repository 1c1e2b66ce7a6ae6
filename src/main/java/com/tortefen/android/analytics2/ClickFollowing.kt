/*
 * Tracking event carrying the current screen, whose one-entry map goes through
 * MapUtils.filterNonNullValues on each read; it defines no equals of its own.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickFollowing(
    private val currentScreen: String?
) : TrackingEvent {
    override val eventName: String = "Click Following"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Current Screen" to currentScreen))
}
