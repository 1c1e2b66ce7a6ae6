/*
 * Tracking event for a Mypage shopping activity click; every instance reports an empty parameter
 * map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingActivity : TrackingEvent {

    override val eventName: String = "Click Mypage Shopping Activity"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
