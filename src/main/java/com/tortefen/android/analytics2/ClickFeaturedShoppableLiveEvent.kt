/*
 * Reports a tap on a featured shoppable live item, along with its live id and its position.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickFeaturedShoppableLiveEvent(
    private val livetvID: String? = null,
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "Click Featured Shoppable Live"

    /**
     * Rebuilt on each read. The Int position is boxed into the map next to the id, and the map
     * then goes through MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Position" to position
            )
        )

    override fun toString(): String = "ClickFeaturedShoppableLive(livetvID=$livetvID, position=$position)"
}
