/*
 * Describes a category banner impression, with five optional fields covering the banner, its
 * category and the current screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewCategoryBanner(
    private val bannerId: String? = null,
    private val bannerTitle: String? = null,
    private val categoryId: String? = null,
    private val categoryName: String? = null,
    private val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "View Category Banner"

    /**
     * Evaluated on every read, so a fresh map is built and filtered each time.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Banner ID" to bannerId,
                "Banner Title" to bannerTitle,
                "Category ID" to categoryId,
                "Category Name" to categoryName,
                "Current Screen" to currentScreen
            )
        )
}
