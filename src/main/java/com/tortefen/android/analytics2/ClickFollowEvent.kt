/*
 * Tracking event for a follow click, naming the user by an integer ID and recording the current
 * and previous screens.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Null defaults let callers omit any argument; as a data class, two events holding equal values
 * are equal.
 */
data class ClickFollowEvent(
        private val userId: Int? = null,
        private val currentScreen: String? = null,
        private val previousScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Follow"

    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "User ID" to userId,
                    "Current Screen" to currentScreen,
                    "Previous Screen" to previousScreen
            ))
}
