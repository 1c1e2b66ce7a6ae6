/*
 * Tracking event for a screenshot of a style or goods item, recording content type, content ID and
 * current screen. All three values are non-null, so every key is present in the map handed to
 * MapUtils.filterNonNullValues. Equality and hashing go by value over the three fields.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class TakeScreenshot(
    private val contentType: ContentType,
    private val contentId: String,
    private val currentScreen: String
) : TrackingEvent {
    /**
     * Each constant carries the lowercase string sent as the Content Type value, so GOODS sends
     * "goods", while toString prints the constant name GOODS.
     */
    enum class ContentType(val value: String) {
        STYLE("style"),
        GOODS("goods");
    }

    override val eventName: String = "Take Screenshot"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Content Type" to contentType.value,
                "Content ID" to contentId,
                "Current Screen" to currentScreen
            )
        )

    override fun equals(other: Any?): Boolean {
        return this === other || other is TakeScreenshot &&
            this.contentType == other.contentType &&
            this.contentId == other.contentId &&
            this.currentScreen == other.currentScreen
    }

    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + currentScreen.hashCode()
        return result
    }

    override fun toString(): String {
        return "TakeScreenshot(contentType=$contentType, contentId=$contentId, currentScreen=$currentScreen)"
    }
}
