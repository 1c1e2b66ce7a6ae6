/*
 * Tracking event for viewing a recommended users component, carrying component ID, current screen
 * and a user ID, compared and hashed by value over those three fields. On each read the parameters
 * getter rebuilds its map and passes it to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ViewRecommendedUsersComponent(
    private val componentId: String? = null,
    private val currentScreen: String? = null,
    private val userId: Int? = null
) : TrackingEvent {
    override val eventName: String = "View Recommended Users Component"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Content ID" to userId
            )
        )

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewRecommendedUsersComponent &&
            this.componentId == other.componentId &&
            this.currentScreen == other.currentScreen &&
            this.userId == other.userId
    }

    override fun hashCode(): Int {
        var result = componentId?.hashCode() ?: 0
        result = 31 * result + (currentScreen?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewRecommendedUsersComponent(componentId=$componentId, currentScreen=$currentScreen, userId=$userId)"
    }
}
