package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 검색 결과 페이지에 처음 진입할 때
 *
 * @param keyword 검색한 키워드
 * @param context 검색어를 입력한 페이지
 */
class FirstVisitResultSearchPage(
        private val keyword: String?,
        private val context: String?
) : TrackingEvent {
    override val eventName = "First Visit Result Search Page"

    /**
     * Not a data class, so two events with equal keyword and context are not equal.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Keyword" to keyword, "Context" to context))
}
