/*
 * Describes a goods view inside a carousel component, with optional component ID, current screen
 * and content ID. The parameter map is rebuilt on each read, and null fields pass through
 * filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewGoodsInCarouselComponent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val contentId: String? = null
) : TrackingEvent {
    override val eventName: String = "View Goods In Carousel Component"
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "Component ID" to componentId,
            "Current Screen" to currentScreen,
            "Content ID" to contentId
        ))
    }
}
