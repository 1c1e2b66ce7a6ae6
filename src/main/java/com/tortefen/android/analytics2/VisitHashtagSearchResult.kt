/*
 * Tracking event for visiting a hashtag search result, reporting the keyword, a context string and
 * the keyword searched before it.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitHashtagSearchResult(

    val keyword: String? = null,

    val context: String? = null,

    val previousKeyword: String? = null

) : TrackingEvent {

    override val eventName = "Visit Hashtag Search Result"

    /**
     * Rebuilt on each read; all three fields default to null.
     */
    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Context" to context,
                "Previous Keyword" to previousKeyword
            )
        )
}
