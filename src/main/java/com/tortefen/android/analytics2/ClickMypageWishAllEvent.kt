/*
 * Parameterless "Click Mypage Wish All" event; as a plain class, two instances never compare
 * equal.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class ClickMypageWishAllEvent : TrackingEvent {

    override val eventName: String = "Click Mypage Wish All"

    override val parameters: Map<String, Any?>?
        get() = emptyMap()
}
