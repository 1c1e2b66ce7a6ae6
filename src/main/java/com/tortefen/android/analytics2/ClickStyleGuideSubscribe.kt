package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 스타일 가이드 > About의 구독하기 버튼 or 유료 결제 유도 배너의 구독하기 버튼 클릭
 *
 * @property subscribeMethod 구독을 유도하는 버튼의 종류
 */
data class ClickStyleGuideSubscribe(
    val subscribeMethod: String
) : TrackingEvent {

    override val eventName = "Click Style Guide Subscribe"
    /**
     * subscribeMethod is not nullable, so the filter never drops "Subscribe Method".
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Subscribe Method" to subscribeMethod
        ).filterNonNullValues() as Map<String, Any>
}
