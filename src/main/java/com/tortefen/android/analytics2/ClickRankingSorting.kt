/*
 * Describes a change of ranking sort, sending the chosen period and sort type as lowercase text;
 * either may be left null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils
import com.tortefen.network.model.shop.PeriodicalType
import com.tortefen.network.model.shop.ranking.RankingSortType
import java.util.Locale

data class ClickRankingSorting(
    private val periodicalType: PeriodicalType? = null,
    private val sortType: RankingSortType? = null
) : TrackingEvent {
    override val eventName: String
        get() = "Click Ranking Sorting"

    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Periodical Type" to periodicalType?.name?.lowercase(Locale.ROOT),
                "Sort Type" to sortType?.name?.lowercase(Locale.ROOT)
            )
        )
}
