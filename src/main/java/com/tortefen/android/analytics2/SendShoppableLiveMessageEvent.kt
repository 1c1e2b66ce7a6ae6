/*
 * Records a live-talk message being sent. It identifies only the live TV session, and that id is
 * optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 라이브톡 전송
 */
data class SendShoppableLiveMessageEvent(
    private val livetvId: String? = null
) : TrackingEvent {

    override val eventName: String = "Send Shoppable Live Message"

    /**
     * Uses the same Livetv ID key as ClickShoppableLiveMessageShortcutEvent.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvId
            )
        )
}
