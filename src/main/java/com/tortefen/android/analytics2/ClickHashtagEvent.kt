package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * This event uses the same Current and Previous Screen keys as ClickFollowEvent, and hashtag is its
 * only field of its own.
 */
data class ClickHashtagEvent(
        private val hashtag: String? = null,
        private val currentScreen: String? = null,
        private val previousScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Hashtag"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Hashtag" to hashtag,
                    "Current Screen" to currentScreen,
                    "Previous Screen" to previousScreen
            ))
}
