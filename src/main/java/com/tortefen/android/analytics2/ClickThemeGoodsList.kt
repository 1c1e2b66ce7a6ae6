/*
 * Tracking event for a tap in a theme goods list, locating the goods by theme, category, list
 * position and current screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickThemeGoodsList(

    val themeId: String? = null,

    val categoryId: String? = null,

    val goodsId: String? = null,

    val position: Int? = null,

    val currentScreen: String? = null

) : TrackingEvent {

    override val eventName = "Click Theme Goods List"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Theme ID" to themeId,
                "Category ID" to categoryId,
                "Goods ID" to goodsId,
                "Goods Position" to position,
                "Current Screen" to currentScreen
            )
        )
}
