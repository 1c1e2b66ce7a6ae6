/*
 * Tracking event for a feed banner view, sending the content ID and the current screen as its two
 * parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Both values are non-null types without defaults, so every caller must supply a content ID and a
 * screen.
 */
data class ViewFeedBannerEvent(
        private val contentId: String,
        private val currentScreen: String
) : TrackingEvent {
    override val eventName: String = "View Feed Banner"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Content ID" to contentId,
                    "Current Screen" to currentScreen
            ))
}
