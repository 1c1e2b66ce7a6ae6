/*
 * Tracking event for following a brand inside a carousel component, identified by component ID,
 * current screen and content ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class FollowBrandInCarouselComponentEvent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val contentId: String? = null
) : TrackingEvent {
    override val eventName: String = "Follow Brand In Carousel Component"

    /**
     * All three values default to null, so the map goes through MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Content ID" to contentId
            )
        )
}
