/*
 * Records a hashtag-feed keyword click as a tracking event. Both keywords default to null, so
 * either or both may be null when the map is handed to MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickHashtagFeedKeyword(
    val keyword: String? = null,
    val currentKeyword: String? = null
) : TrackingEvent {
    override val eventName = "Click Hashtag Feed Keyword"

    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Current Keyword" to currentKeyword
            )
        )
}
