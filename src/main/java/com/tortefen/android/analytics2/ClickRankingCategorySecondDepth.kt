/*
 * Models a click on a second-level ranking category. categoryId has no default, so every caller
 * must pass it, though it may be null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 랭킹 탭에서 카테고리 2depth를 클릭
 */
data class ClickRankingCategorySecondDepth(
    val categoryId: String?
) : TrackingEvent {
    override val eventName: String = "Click Ranking Category Second Depth"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Category ID" to categoryId
            )
        )
}
