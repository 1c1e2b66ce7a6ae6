/*
 * Tracking event for viewing a carousel component, with its ID, the screen showing it and its
 * landing URL, all optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewCarouselComponent(
    private val componentId: String? = null,
    private val currentScreen: String? = null,
    private val landingUrl: String? = null
) : TrackingEvent {

    override val eventName = "View Carousel Component"

    /**
     * Each read builds a new map from three vals, so repeated reads give the same contents.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Landing Url" to landingUrl
            )
        )

}
