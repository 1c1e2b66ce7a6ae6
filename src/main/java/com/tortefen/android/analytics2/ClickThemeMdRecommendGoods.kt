/*
 * Tracking event for clicking a recommended goods item inside a theme. It carries goods, theme,
 * category and screen context, all optional and defaulting to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickThemeMdRecommendGoods(
    private val goodsId: String? = null,
    private val themeId: String? = null,
    private val themeName: String? = null,
    private val categoryId: String? = null,
    private val currentScreen: String? = null
) : TrackingEvent {

    /**
     * "MD" is in capitals here but not in the class name.
     */
    override val eventName = "Click Theme MD Recommend Goods"

    /**
     * Keys follow constructor order, and any field left at its default goes in as null before
     * filtering.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId,
                "Theme ID" to themeId,
                "Theme Name" to themeName,
                "Category ID" to categoryId,
                "Current Screen" to currentScreen
            )
        )

}
