/*
 * Tracking event for the Mypage Like Tab click; its parameter map is always empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageLikeTabEvent : TrackingEvent {
    override val eventName: String = "Click Mypage Like Tab"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
