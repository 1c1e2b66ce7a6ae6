/*
 * Tracking event for visiting the Hashtag Feed Trending Tab, with an optional hashtag and a
 * getter-based event name.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitHashtagFeedTrendingTabEvent(private val hashtag: String?) : TrackingEvent {
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(mapOf("Hashtag" to hashtag))

    override val eventName: String
        get() = "Visit Hashtag Feed Trending Tab"
}
