/*
 * Tracking event carrying an optional style ID, with equality and hash code taken from that ID
 * alone. On each read the parameters getter passes its one-entry map to
 * MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickSearchPopularReview(
    private val styleId: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Search Popular Review"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Style ID" to styleId))

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickSearchPopularReview &&
            this.styleId == other.styleId
    }

    override fun hashCode(): Int {
        // A null style ID hashes to 0.
        return styleId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ClickSearchPopularReview(styleID=$styleId)"
    }
}
