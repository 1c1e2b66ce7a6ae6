/*
 * Describes a visit to the New tab of a hashtag feed, carrying the hashtag when known.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitHashtagFeedNewTab(
    private val hashtag: String?
) : TrackingEvent {
    /**
     * This is a getter rather than a stored value, but it returns the same literal on every read.
     */
    override val eventName: String
        get() = "Visit Hashtag Feed New Tab"

    /**
     * hashtag has no default, so callers must pass it, even if only as null. The map is filtered
     * through MapUtils on each read.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf("Hashtag" to hashtag)
            )
        }
}
