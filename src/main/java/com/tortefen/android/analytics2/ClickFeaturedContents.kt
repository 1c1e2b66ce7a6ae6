package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 추천 콘텐츠를 클릭했을 때
 *
 * @param contentType 콘텐츠 타입
 * @param contentId 콘텐츠 ID
 * @param position 콘텐츠의 위치
 */
data class ClickFeaturedContents(
        private val contentType: String? = null,
        private val contentId: String? = null,
        private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "Click Featured Contents"

    /**
     * Position is an Int beside String values, so the map holds Any?. The keys are the same ones
     * ViewFeaturedContents uses.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Content Type" to contentType, "Content ID" to contentId, "Position" to position))

    override fun toString(): String {
        return "ClickFeaturedContents(contentType=$contentType, contentID=$contentId, position=$position)"
    }
}
