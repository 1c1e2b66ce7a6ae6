/*
 * Tracking event with no parameters for the Google join click; its getter always returns an empty
 * map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickJoinGoogleEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Join Google"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
