/*
 * Replay-view event for the live component, sending live TV ID and current screen under the same
 * keys as the replay click event.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

// 라이브 컴포넌트 다시보기 뷰
data class ViewLiveComponentReplay(
    private val livetvID: String? = null,
    private val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "View Live Component Replay"
    /**
     * Rebuilt on each read.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Livetv ID" to livetvID,
            "Current Screen" to currentScreen
        ).filterNonNullValues()
}
