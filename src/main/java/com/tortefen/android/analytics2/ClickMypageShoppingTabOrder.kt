/*
 * Declares a parameterless event whose name and empty map come from getters, so instances hold no
 * state.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingTabOrder : TrackingEvent {
    override val eventName: String
        get() = "Click Mypage Shopping Tab Order"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
