/*
 * Parameterless "Click Join Email" event; because it is a plain class, its instances compare by
 * identity.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickJoinEmailEvent : TrackingEvent {
  override val eventName = "Click Join Email"

  override val parameters
    get() = emptyMap<String, Any?>()
}
