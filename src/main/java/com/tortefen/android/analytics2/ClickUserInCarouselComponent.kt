/*
 * Tracking event for a user click in a carousel component. Component ID and current screen are
 * strings, while the content ID is a nullable Int, and all three drive parameters, equality and
 * hashing.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickUserInCarouselComponent(private val componentId: String? = null, private val currentScreen: String? = null, private val contentId: Int? = null) : TrackingEvent {
    override val eventName: String get() = "Click User In Carousel Component"

    /**
     * The map mixes String and Int values and is rebuilt and passed through
     * MapUtils.filterNonNullValues on every read.
     */
    override val parameters: Map<String, Any?> get() = MapUtils.filterNonNullValues(mapOf(
            "Component ID" to componentId,
            "Current Screen" to currentScreen,
            "Content ID" to contentId
    ))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickUserInCarouselComponent) return false

        if (componentId != other.componentId) return false
        if (currentScreen != other.currentScreen) return false
        if (contentId != other.contentId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = componentId?.hashCode() ?: 0
        result = 31 * result + (currentScreen?.hashCode() ?: 0)
        // A boxed Int hashes to its value, so contentId = 5 with the other fields null gives 5.
        result = 31 * result + (contentId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickUserInCarouselComponent(componentId=$componentId, currentScreen=$currentScreen, contentId=$contentId)"
    }


}
