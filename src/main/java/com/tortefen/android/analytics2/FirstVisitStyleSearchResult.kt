/*
 * First-entry event for style search results, reporting keyword, context and previous keyword;
 * none has a default, so all three must be passed, though each may be null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

// 스타일 검색 결과 최초 진입 시
class FirstVisitStyleSearchResult(
    private val keyword: String?,
    private val context: String?,
    private val previousKeyword: String?
) : TrackingEvent {
    override val eventName: String = "First Visit Style Search Result"
    /**
     * Null arguments leave their keys out.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Keyword" to keyword,
            "Context" to context,
            "Previous Keyword" to previousKeyword
        ).filterNonNullValues()
}
