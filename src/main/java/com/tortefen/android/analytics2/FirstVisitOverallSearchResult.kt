/*
 * Tracking event for the first visit to overall search results. All three constructor values are
 * nullable but have no defaults, and with no equals override, instances compare by identity.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class FirstVisitOverallSearchResult(
        private val keyword: String?,
        private val context: String?,
        private val previousKeyword: String?
) : TrackingEvent {

    override val eventName: String get() = "First Visit Overall Search Result"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(mapOf<String, Any?>(
                "Keyword" to keyword,
                "Context" to context,
                "Previous Keyword" to previousKeyword
        ))

}
