/*
 * Reports a visit to the fashion feed and records the screen the user came from.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * previousScreen has no default, so callers must pass it explicitly, null included.
 */
data class VisitFashionFeedEvent(private val previousScreen: String?) : TrackingEvent {
    override val eventName: String = "Visit Fashion Feed"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf("Previous Screen" to previousScreen)
        )

    override fun toString(): String = "VisitFashionFeed(previousScreen=$previousScreen)"
}
