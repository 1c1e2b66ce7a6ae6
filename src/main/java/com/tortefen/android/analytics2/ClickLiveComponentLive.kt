package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 라이브 컴포넌트 라이브 탭을 터치했을 때
 *
 * @param livetvId 라이브 ID
 * @param currentScreen 현재 화면
 */
data class ClickLiveComponentLive(
        private val livetvId: String? = null,
        private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Live Component Live"

    /**
     * Uses the same two keys as ViewLiveComponentLive. Both arguments default to null, and
     * toString labels the ID livetvID.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvId, "Current Screen" to currentScreen))

    override fun toString(): String {
        return "ClickLiveComponentLive(livetvID=$livetvId, currentScreen=$currentScreen)"
    }
}
