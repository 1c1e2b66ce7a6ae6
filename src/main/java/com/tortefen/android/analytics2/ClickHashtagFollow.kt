package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 해시태그 팔로우 클릭
 *
 * @property hashtag 주제 스타일 컴포넌트의 제목 텍스트
 */
data class ClickHashtagFollow(
    val hashtag: String? = null
) : TrackingEvent {

    override val eventName = "Click Hashtag Follow"
    /**
     * If hashtag is null, "Hashtag" is left out rather than sent as null.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Hashtag" to hashtag
        ).filterNonNullValues() as Map<String, Any>
}
