/*
 * Records a tap on a brand inside a carousel component. Every field is optional, so callers set
 * only what they know.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickBrandInCarouselComponent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val contentId: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Brand In Carousel Component"
    /**
     * The map keys are the spaced names sent with the event, which differ from the Kotlin property
     * names.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Component ID" to componentId,
            "Current Screen" to currentScreen,
            "Content ID" to contentId
        ).filterNonNullValues()
}
