/*
 * Tracking event for a keyword tapped inside a component, carrying component ID, screen and
 * keyword, with equality and hash code by value over those three fields. On each read the
 * parameters getter rebuilds its map and hands it to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class ClickHashtagKeywordInComponent(
    private val componentId: String? = "hashtag_keywords_component",
    private val currentScreen: String? = null,
    private val keyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Hashtag Keyword In Component"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Component ID" to componentId,
                "Current Screen" to currentScreen,
                "Keyword" to keyword
            )
        )

    override fun equals(other: Any?): Boolean {
        return this === other || other is ClickHashtagKeywordInComponent &&
            this.componentId == other.componentId &&
            this.currentScreen == other.currentScreen &&
            this.keyword == other.keyword
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an instance with all three fields null hashes to 0.
        var result = componentId?.hashCode() ?: 0
        result = 31 * result + (currentScreen?.hashCode() ?: 0)
        result = 31 * result + (keyword?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickHashtagKeywordInComponent(componentId=$componentId, currentScreen=$currentScreen, keyword=$keyword)"
    }
}
