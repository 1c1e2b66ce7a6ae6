/*
 * Records a tap on the points entry of the my-page shopping tab, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingTabPoint : TrackingEvent {
    override val eventName: String
        get() = "Click Mypage Shopping Tab Point"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
