/*
 * Goods-tab search result visit event with an optional keyword, inflow context and previous
 * keyword, all null by default.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 상품탭
 *
 * @property keyword 키워드
 * @property context 유입경로
 * @property previousKeyword 직전에 검색했던 키워드
 */
data class VisitGoodsSearchResult(
    val keyword: String? = null,
    val context: String? = null,
    val previousKeyword: String? = null
) : TrackingEvent {

    override val eventName = "Visit Goods Search Result"
    /**
     * Rebuilt on each read and passed through filterNonNullValues before the unchecked cast.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Keyword" to keyword,
            "Context" to context,
            "Previous Keyword" to previousKeyword
        ).filterNonNullValues() as Map<String, Any>
}
