/*
 * Reports that a featured shoppable live item was seen, with its live id and its position.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Uses the same fields and labels as ClickFeaturedShoppableLiveEvent, so view and click reports
 * line up.
 */
data class ViewFeaturedShoppableLiveEvent(
    private val livetvID: String? = null,
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "View Featured Shoppable Live"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf("Livetv ID" to livetvID, "Position" to position)
        )

    override fun toString(): String = "ViewFeaturedShoppableLive(livetvID=$livetvID, position=$position)"
}
