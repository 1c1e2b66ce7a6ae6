/*
 * Reports a visit to user search results, with the keyword, the context and the previous keyword.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Unlike FirstVisitUserSearchResultEvent, this is a data class with null defaults, so equal field
 * values make equal events.
 */
data class VisitUserSearchResultEvent(
    private val keyword: String? = null,
    private val context: String? = null,
    private val previousKeyword: String? = null
) : TrackingEvent {
    override val eventName: String = "Visit User Search Result"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Context" to context,
                "Previous Keyword" to previousKeyword
            )
        )

    /**
     * Replaces the generated data-class text and drops the Event suffix.
     */
    override fun toString(): String =
        "VisitUserSearchResult(keyword=$keyword, context=$context, previousKeyword=$previousKeyword)"
}
