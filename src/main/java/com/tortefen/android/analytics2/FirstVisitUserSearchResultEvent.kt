/*
 * Reports a user search result viewed on a first visit. It records the keyword, the context and
 * the previous keyword.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * This is a plain class with no defaults. All three arguments must be given, though each may be
 * null, and instances compare by identity.
 */
class FirstVisitUserSearchResultEvent(
    private val keyword: String?,
    private val context: String?,
    private val previousKeyword: String?
) : TrackingEvent {
    override val eventName: String = "First Visit User Search Result"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Context" to context,
                "Previous Keyword" to previousKeyword
            )
        )
}
