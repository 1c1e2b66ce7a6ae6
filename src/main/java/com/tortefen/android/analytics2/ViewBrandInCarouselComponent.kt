/*
 * Tracking event for a brand shown in a carousel component, using the same three parameter keys as
 * the follow-user carousel event.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewBrandInCarouselComponent(

    val componentId: String? = null,

    val currentScreen: String? = null,

    val contentId: String? = null

) : TrackingEvent {

    override val eventName = "View Brand In Carousel Component"

    /**
     * All three fields default to null, and the map is rebuilt on each read.
     */
    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Content ID" to contentId
            )
        )
}
