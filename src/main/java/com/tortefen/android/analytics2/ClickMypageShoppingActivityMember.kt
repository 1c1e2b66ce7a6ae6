/*
 * Parameterless tracking event whose parameters getter returns an empty map each time.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingActivityMember : TrackingEvent {
    override val eventName = "Click Mypage Shopping Activity Member"

    override val parameters
        get() = emptyMap<String, Any?>()
}
