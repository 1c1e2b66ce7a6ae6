/*
 * Models the parameterless "Click Login Email" event; parameters always returns an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickLoginEmail : TrackingEvent {
  override val eventName: String = "Click Login Email"
  override val parameters: Map<String, Any?>
    get() = mapOf()
}
