/*
 * Parameterless "Click Mypage Upload Tab" event; every parameters read returns an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class ClickMypageUploadTabEvent : TrackingEvent {

    override val eventName: String = "Click Mypage Upload Tab"

    override val parameters: Map<String, Any?>?
        get() = emptyMap()
}
