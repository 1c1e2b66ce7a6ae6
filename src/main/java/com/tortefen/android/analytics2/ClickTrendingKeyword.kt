/*
 * Tracking event for a trending keyword click, carrying its text and position, both optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * As a data class, two events built with the same keyword and position are equal.
 */
data class ClickTrendingKeyword(
    private val keyword: String? = null,
    private val position: Int? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Trending Keyword"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Position" to position
            )
        )
}
