/*
 * Describes a category-filter click as a tracking event. It pairs the required current screen with
 * an optional category name under Title Case keys.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickCategoryFilter(
    val currentScreen: String,
    val categoryName: String?
) : TrackingEvent {
    override val eventName = "Click Category Filter"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Current Screen" to currentScreen,
                "Category Name" to categoryName
            )
        )
}
