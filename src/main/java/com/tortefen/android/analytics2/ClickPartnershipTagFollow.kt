package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 파트너십 태그 팔로우 버튼 클릭
 *
 * @property userId 콘텐츠 작성자의 유저 아이디
 * @property brandId 브랜드의 브랜드 아이디
 * @property styleId 스타일 아이디
 */
data class ClickPartnershipTagFollow(
    val userId: Int? = null,
    val brandId: String? = null,
    val styleId: String? = null
) : TrackingEvent {

    override val eventName = "Click Partnership Tag Follow"
    /**
     * userId stays an Int in the map, while the brand and style IDs stay strings. Null entries are
     * dropped.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "User ID" to userId,
            "Brand ID" to brandId,
            "Style ID" to styleId
        ).filterNonNullValues() as Map<String, Any>
}
