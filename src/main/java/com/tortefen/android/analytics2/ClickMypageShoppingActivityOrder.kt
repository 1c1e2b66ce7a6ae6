/*
 * Tracking event for a my page shopping activity order click, sent without parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingActivityOrder : TrackingEvent {
    override val eventName: String
        get() = "Click Mypage Shopping Activity Order"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
