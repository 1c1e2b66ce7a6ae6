/*
 * Records a tap on a live-talk message shortcut. It carries the live TV id and the shortcut's
 * text, both optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 라이브톡 메시지 단축키 클릭
 */
data class ClickShoppableLiveMessageShortcutEvent(
    private val livetvId: String? = null,
    private val text: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Shoppable Live Message Shortcut"

    /**
     * Livetv ID is the same key that SendShoppableLiveMessageEvent uses, so the two events can be
     * matched by it.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvId,
                "Text" to text
            )
        )
}
