/*
 * Tracking event for following a user from a recommended users component, carrying the component
 * ID, the current screen and the user ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class FollowRecommendedUsersComponentEvent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val userId: Int? = null
) : TrackingEvent {
    override val eventName: String = "Follow Recommended Users Component"

    /**
     * The map mixes nullable String and Int values, so it passes through
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Content ID" to userId
            )
        )
}
