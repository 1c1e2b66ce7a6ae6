/*
 * Describes a theme banner view event with optional banner, theme and category identifiers, titles
 * and the current screen. All six fields go into a parameter map that is rebuilt on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewThemeBanner(
    val bannerId: String? = null,
    val bannerTitle: String? = null,
    val themeId: String? = null,
    val themeName: String? = null,
    val categoryId: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "View Theme Banner"
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "Banner ID" to bannerId,
            "Banner Title" to bannerTitle,
            "Theme ID" to themeId,
            "Theme Name" to themeName,
            "Category ID" to categoryId,
            "Current Screen" to currentScreen
        ))
    }
}
