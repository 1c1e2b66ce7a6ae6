package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 라이브 컴포넌트 라이브가 노출되었을 때
 *
 * @param livetvId 라이브 ID
 * @param currentScreen 현재 화면
 */
data class ViewLiveComponentLive(
        private val livetvId: String? = null,
        private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName: String = "View Live Component Live"

    /**
     * Same keys as ClickLiveComponentLive. With no arguments, the map still holds two null entries
     * before filterNonNullValues.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Livetv ID" to livetvId, "Current Screen" to currentScreen))

    override fun toString(): String {
        return "ViewLiveComponentLive(livetvID=$livetvId, currentScreen=$currentScreen)"
    }
}
