/*
 * Parameterless "Click Mypage Shopping Activity Point" event; as a plain class its instances
 * compare by identity, and its parameters are always empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickMypageShoppingActivityPointEvent : TrackingEvent {
  override val eventName = "Click Mypage Shopping Activity Point"

  override val parameters
    get() = emptyMap<String, Any?>()
}
