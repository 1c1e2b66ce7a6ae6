package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 라이브 퇴장 페이지의 팔로우 버튼 클릭
 *
 * @property livetvID 라이브 아이디
 */
data class ClickFollowOnShoppableLiveExitPage(
    val livetvID: String? = null
) : TrackingEvent {

    override val eventName = "Click Follow On Shoppable Live Exit Page"
    /**
     * A null livetvID leaves the map empty and sends only the event name.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Livetv ID" to livetvID
        ).filterNonNullValues() as Map<String, Any>
}
