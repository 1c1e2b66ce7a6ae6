/*
 * Tracking event for a user shown in a carousel component, identified by component ID, current
 * screen and numeric content ID.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewUserInCarouselComponentEvent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val contentId: Int? = null
) : TrackingEvent {
    override val eventName: String = "View User In Carousel Component"

    /**
     * Int and String values share one nullable map, so MapUtils.filterNonNullValues yields the
     * Map<String, Any> type.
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
