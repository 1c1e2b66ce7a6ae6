/*
 * Tracking event for a visit to a goods bundle category, carrying the category's ID, name and
 * level plus the previous screen, all optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitGoodsBundleCategoryEvent(
        private val categoryId: String? = null,
        private val categoryName: String? = null,
        private val categoryLevel: String? = null,
        private val previousScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Goods Bundle Category"

    /**
     * Category level is sent as a String like the other three values; the getter rebuilds the map
     * on each read before MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
            get() = MapUtils.filterNonNullValues(mapOf(
                    "Category ID" to categoryId,
                    "Category Name" to categoryName,
                    "Category Level" to categoryLevel,
                    "Previous Screen" to previousScreen
            ))
}
