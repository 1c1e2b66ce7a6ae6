/*
 * Groups goods overviews with start and end times, which carry no time zone.
 */
package com.tortefen.network.model.shop

import com.tortefen.network.model.shop.content.GoodsOverviewContent
import org.joda.time.LocalDateTime

data class DailyDeals(
    val data: List<GoodsOverviewContent>,
    val startedAt: LocalDateTime,
    val endedAt: LocalDateTime
)
