/*
 * Describes the Click Add Tag tracking event, which carries only the screen the user was on.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickAddTag(
    private val currentScreen: String?
) : TrackingEvent {
    override val eventName: String = "Click Add Tag"

    /**
     * This map is rebuilt on every read. currentScreen may be null, and
     * MapUtils.filterNonNullValues turns the map into the Map<String, Any> that the interface
     * requires.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Current Screen" to currentScreen)
            )
        }
}
