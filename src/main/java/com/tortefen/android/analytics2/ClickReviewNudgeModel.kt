package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 리뷰 넛지 모달의 버튼을 클릭했을 때
 *
 * @param button 액션 버튼명
 */
data class ClickReviewNudgeModel(
        private val button: String
) : TrackingEvent {
    override val eventName: String = "Click Review Nudge Model"

    /**
     * button is non-null and has no default, so every instance carries a "Button" value.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Button" to button))

    override fun toString(): String {
        return "ClickReviewNudgeModel(button=$button)"
    }
}
