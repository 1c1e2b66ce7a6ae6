/*
 * Replay-click event for the live component; parameters hold the live TV ID and current screen
 * when each is non-null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

// 라이브 컴포넌트 다시보기 탭
data class ClickLiveComponentReplay(
    private val livetvID: String? = null,
    private val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Live Component Replay"
    /**
     * A fresh map is built on every read.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Livetv ID" to livetvID,
            "Current Screen" to currentScreen
        ).filterNonNullValues()
}
