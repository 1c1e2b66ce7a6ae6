/*
 * Tracking event for a category banner click, carrying five optional banner, category and screen
 * values under display-style keys.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickCategoryBannerEvent(
        private val bannerId: String? = null,
        private val bannerTitle: String? = null,
        private val categoryId: String? = null,
        private val categoryName: String? = null,
        private val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Category Banner"

    /**
     * As a getter, this rebuilds the map on each read; all five keys are always put in the map
     * passed to MapUtils.filterNonNullValues, whatever their values.
     */
    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Banner ID" to bannerId,
                    "Banner Title" to bannerTitle,
                    "Category ID" to categoryId,
                    "Category Name" to categoryName,
                    "Current Screen" to currentScreen
            ))
}
