/*
 * Tracking event carrying an optional keyword, with equality and hash code taken from that keyword
 * alone. On each read the parameters getter passes its one-entry map to
 * MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickSearchRealtimeKeyword(
    private val keyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Search Realtime Keyword"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf("Keyword" to keyword))

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickSearchRealtimeKeyword &&
            this.keyword == other.keyword
    }

    override fun hashCode(): Int {
        // A null keyword hashes to 0.
        return keyword?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ClickSearchRealtimeKeyword(keyword=$keyword)"
    }
}
