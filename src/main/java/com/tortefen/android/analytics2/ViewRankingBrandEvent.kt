/*
 * Records a brand in the ranking being shown. The brandId argument has no default, so callers must
 * pass it even when it is null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 랭킹 브랜드 노출
 */
data class ViewRankingBrandEvent(
    private val brandId: String?
) : TrackingEvent {

    override val eventName: String = "View Ranking Brand"

    /**
     * Brand ID is the only possible key.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Brand ID" to brandId
            )
        )
}
