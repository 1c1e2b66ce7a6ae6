package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 쇼퍼블 라이브 리플레이의 장바구니 버튼 클릭
 *
 * @property livetvID 라이브 아이디
 */
data class ClickShoppableReplayCartButton(
    val livetvID: String? = null
) : TrackingEvent {

    override val eventName = "Click Shoppable Replay Cart Button"
    /**
     * A null livetvID is left out, giving an empty parameter map.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Livetv ID" to livetvID
        ).filterNonNullValues() as Map<String, Any>
}
