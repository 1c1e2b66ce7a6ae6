/*
 * Tracking event for following a user from a carousel component, reporting the component, screen
 * and content involved.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class FollowUserInCarouselComponent(

    val componentId: String? = null,

    val currentScreen: String? = null,

    val contentId: Int? = null

) : TrackingEvent {

    override val eventName: String = "Follow User In Carousel Component"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Content ID" to contentId
            )
        )
}
