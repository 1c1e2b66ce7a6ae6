/*
 * Describes a hero banner click, identified by one content ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickHeroBanner(
    private val contentId: String
) : TrackingEvent {

    override val eventName: String = "Click Hero Banner"

    /**
     * contentId is non-null, so the map passed to filterNonNullValues never holds a null value.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(mapOf("Content ID" to contentId))
        }
}
