/*
 * Describes a click on the style sort component, reporting both the sort type and the filter type
 * chosen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Both values are required non-null strings, so every map handed to filterNonNullValues holds both
 * entries with real values.
 */
data class ClickStyleSortComponent(
    private val sortType: String,
    private val filterType: String
) : TrackingEvent {
    override val eventName: String = "Click Style Sort Component"

    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Sort Type" to sortType,
                    "Filter Type" to filterType
                )
            )
        }
}
