/*
 * Records a visit to the overall search results with the keyword, a context and the previous
 * keyword, all of them optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitOverallSearchResult(
    val keyword: String? = null,
    val context: String? = null,
    val previousKeyword: String? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Visit Overall Search Result"
    /**
     * For example, VisitOverallSearchResult(keyword = "x") supplies "Keyword" = "x" plus two null
     * entries to filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Keyword" to keyword,
            "Context" to context,
            "Previous Keyword" to previousKeyword
        ).filterNonNullValues()
}
