/*
 * Records a tap on a recommended-users component, optionally with the component ID, current screen
 * and user ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * userId is an Int, so the parameter map carries a mix of String and Int values.
 */
data class ClickRecommendedUsersComponent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val userId: Int? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Recommended Users Component"
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Component ID" to componentId,
            "Current Screen" to currentScreen,
            "Content ID" to userId
        ).filterNonNullValues()
}
