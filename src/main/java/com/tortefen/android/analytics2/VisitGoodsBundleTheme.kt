/*
 * Tracking event for visiting a goods bundle theme. It describes the theme by ID and name and its
 * category by ID, name and level, all as optional strings.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitGoodsBundleTheme(
    val themeId: String? = null,
    val themeName: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val categoryLevel: String? = null
) : TrackingEvent {
    override val eventName = "Visit Goods Bundle Theme"

    /**
     * categoryLevel is a String, so the level is sent as text, not as a number.
     */
    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Theme ID" to themeId,
                "Theme Name" to themeName,
                "Category ID" to categoryId,
                "Category Name" to categoryName,
                "Category Level" to categoryLevel
            )
        )
}
