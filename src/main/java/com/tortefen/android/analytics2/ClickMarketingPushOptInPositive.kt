package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.common.util.filterNonNullValues

/**
 * 마케팅 푸시수신설정(Opt In) 유도 팝업의 긍정 버튼 클릭
 *
 * @property type 팝업 위치의 타입
 */
data class ClickMarketingPushOptInPositive(
    val type: ModalType
) : TrackingEvent {

    override val eventName = "Click Marketing Push Opt In Positive"
    /**
     * type is required, so "Type" is sent whenever type.label is not null.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Type" to type.label
        ).filterNonNullValues() as Map<String, Any>
}
