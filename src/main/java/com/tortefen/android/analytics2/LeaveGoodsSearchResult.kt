/*
 * Tracking event sent when leaving goods search results. It summarizes the search: keyword,
 * previous keyword, result total, how many items were glanced at, and the last item position
 * reached.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class LeaveGoodsSearchResult(
    private val keyword: String? = null,
    private val previousKeyword: String? = null,
    private val goodsOutputTotal: Int? = null,
    private val goodsGlanceCount: Int? = null,
    private val goodsLastItemPosition: Int? = null
) : TrackingEvent {

    override val eventName = "Leave Goods Search Result"

    /**
     * Counts are nullable Ints, so a real 0 is sent as a value, while a count left unset stays
     * null.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Keyword" to keyword,
                "Previous Keyword" to previousKeyword,
                "Goods Output Total" to goodsOutputTotal,
                "Goods Glance Count" to goodsGlanceCount,
                "Goods Last Item Position" to goodsLastItemPosition
            )
        )

}
