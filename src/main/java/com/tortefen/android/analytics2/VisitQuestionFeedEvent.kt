/*
 * Reports a visit to the question feed and records the screen the user came from.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Unlike VisitFashionFeedEvent, previousScreen defaults to null, so it can be built with no
 * arguments.
 */
data class VisitQuestionFeedEvent(private val previousScreen: String? = null) : TrackingEvent {
    override val eventName: String = "Visit Question Feed"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf("Previous Screen" to previousScreen)
        )

    override fun toString(): String = "VisitQuestionFeed(previousScreen=$previousScreen)"
}
