/*
 * Records a tap on a keyword inside the recent search history list. The keyword defaults to null
 * when omitted.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 최근 검색어 내 키워드 클릭
 */
data class ClickSearchHistoryKeywordEvent(
    private val keyword: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Search History Keyword"

    /**
     * Built fresh on every read, so the map always reflects the constructor value.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword
            )
        )
}
