package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 이걸로 사요
 *
 * @property position 이걸로 사요 위치 카운트
 * @property selectedFilter 선택된 동명 필터
 */
data class ViewRealReview(
    val position: Int,
    val selectedFilter: String? = null
) : TrackingEvent {

    override val eventName = "View Real Review"
    /**
     * position is a required Int and is always sent; "Selected Filter" appears only when it is
     * set.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Position" to position,
            "Selected Filter" to selectedFilter
        ).filterNonNullValues() as Map<String, Any>
}
