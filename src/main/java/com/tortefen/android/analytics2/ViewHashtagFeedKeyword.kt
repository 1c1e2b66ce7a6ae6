/*
 * Describes a keyword view in the hashtag feed, with two optional values: keyword and
 * currentKeyword.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Both keyword and currentKeyword default to null and are sent under separate keys, so one can be
 * reported without the other.
 */
data class ViewHashtagFeedKeyword(
    private val keyword: String? = null,
    private val currentKeyword: String? = null
) : TrackingEvent {
    override val eventName: String = "View Hashtag Feed Keyword"

    /**
     * This map is rebuilt on each read and passed through MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any>
        get() {
            return MapUtils.filterNonNullValues(
                mapOf(
                    "Keyword" to keyword,
                    "Current Keyword" to currentKeyword
                )
            )
        }
}
