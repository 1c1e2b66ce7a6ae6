/*
 * Models a click on an autocomplete brand keyword as a tracking event. The getter rebuilds its
 * parameter map from the current fields each time it is read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickAutocompleteSearchBrandKeyword(
    val brandId: String? = null,
    val keyword: String? = null,
    val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "Click Autocomplete Search Brand Keyword"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Brand ID" to brandId,
                "Keyword" to keyword,
                "Position" to position
            )
        )
}
