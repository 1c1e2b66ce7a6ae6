/*
 * Describes one tracking event by a fixed name and a parameter map that holds the Livetv ID entry
 * only when an ID was given.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * The null default means FlickShoppablePlayerNextLivetvEvent() is valid with no ID.
 */
data class FlickShoppablePlayerNextLivetvEvent(
        private val livetvID: String? = null
) : TrackingEvent {
    override val eventName: String = "Flick Shoppable Player Next Livetv"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Livetv ID" to livetvID
            ))
}
