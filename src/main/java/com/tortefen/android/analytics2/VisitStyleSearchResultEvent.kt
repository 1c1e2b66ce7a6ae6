/*
 * Reports a visit to style search results, with the keyword, the context and the previous keyword.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class VisitStyleSearchResultEvent(
    private val keyword: String? = null,
    private val context: String? = null,
    private val previousKeyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit Style Search Result"

    /**
     * Rebuilt on each read. These are the same three labels used by the user search events, and
     * the map is passed through MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Context" to context,
                "Previous Keyword" to previousKeyword
            )
        )

    /**
     * Replaces the generated data-class text.
     */
    override fun toString(): String =
        "VisitStyleSearchResult(keyword=$keyword, context=$context, previousKeyword=$previousKeyword)"
}
