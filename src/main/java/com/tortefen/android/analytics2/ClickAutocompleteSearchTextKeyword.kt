/*
 * Models a click on an autocomplete text keyword as a tracking event. For example, keyword "a" at
 * position 2 yields {"Keyword" to "a", "Position" to 2} before MapUtils filtering.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickAutocompleteSearchTextKeyword(
    val keyword: String? = null,
    val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "Click Autocomplete Search Text Keyword"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Position" to position
            )
        )
}
