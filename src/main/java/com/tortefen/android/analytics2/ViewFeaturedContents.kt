package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 추천 콘텐츠 정보를 볼 때
 *
 * @param contentType 콘텐츠 타입
 * @param contentId 콘텐츠 ID
 * @param position 콘텐츠의 위치
 */
data class ViewFeaturedContents(
        private val contentType: String? = null,
        private val contentId: String? = null,
        private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "View Featured Contents"

    /**
     * Same keys as ClickFeaturedContents, so a view and a click built from the same arguments give
     * identical input maps.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Content Type" to contentType, "Content ID" to contentId, "Position" to position))

    override fun toString(): String {
        return "ViewFeaturedContents(contentType=$contentType, contentID=$contentId, position=$position)"
    }
}
