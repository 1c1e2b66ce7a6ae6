/*
 * Describes the first visit to hashtag search results, with the same private nullable fields and
 * parameter keys as FirstVisitGoodsSearchResult; only eventName differs.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils.filterNonNullValues

class FirstVisitHashtagSearchResult(
    private val keyword: String?,
    private val context: String?,
    private val previousKeyword: String?
) : TrackingEvent {

    override val eventName = "First Visit Hashtag Search Result"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Context" to context,
                "Previous Keyword" to previousKeyword
            )
        )
}
