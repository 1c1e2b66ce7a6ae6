/*
 * Tracking event for a search button click with one "Current Screen" parameter; the value has no
 * default, so callers must pass it, even as null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickSearchButtonEvent(
    private val currentScreen: String?
) : TrackingEvent {
    override val eventName: String = "Click Search Button"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Current Screen" to currentScreen,
            )
        )
}
