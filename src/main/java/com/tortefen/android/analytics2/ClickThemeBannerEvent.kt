/*
 * Tracking event for a theme banner click, describing the banner, its theme, category and screen
 * through six optional fields.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickThemeBannerEvent(
    val bannerId: String? = null,
    val bannerTitle: String? = null,
    val themeId: String? = null,
    val themeName: String? = null,
    val categoryId: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Theme Banner"

    /**
     * Every field defaults to null, so the six-entry map passes through
     * MapUtils.filterNonNullValues to fit the Map<String, Any> type.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Banner ID" to bannerId,
                "Banner Title" to bannerTitle,
                "Theme ID" to themeId,
                "Theme Name" to themeName,
                "Category ID" to categoryId,
                "Current Screen" to currentScreen
            )
        )
}
