/*
 * Tracking event for a tap on a curated search keyword, sending the optional keyword under
 * "Keyword" through MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickSearchCurationKeywordEvent(
    private val keyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Search Curation Keyword"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword
            )
        )
}
