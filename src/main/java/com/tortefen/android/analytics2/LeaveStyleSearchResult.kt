/*
 * Records leaving a style search result with the current and previous keyword and three Int
 * counts, each mapped to a titled key through filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * Every field defaults to null, so callers can omit any count they lack.
 */
data class LeaveStyleSearchResult(
    // 지금 검색하려는 것
    val keyword: String? = null,
    val previousKeyword: String? = null,
    // 결과 몇 개 뜬 것인지
    val styleOutputTotal: Int? = null,
    // style glance 개수
    val styleGlanceCount: Int? = null,
    val styleLastItemPosition: Int? = null
) : TrackingEvent {
    override val eventName: String = "Leave Style Search Result"
    /**
     * Recomputed on every read, with keys listed in constructor order.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Previous Keyword" to previousKeyword,
                "Style Output Total" to styleOutputTotal,
                "Style Glance Count" to styleGlanceCount,
                "Style Last Item Position" to styleLastItemPosition
            )
        )
}
