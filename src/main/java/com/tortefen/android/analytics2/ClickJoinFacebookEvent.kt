/*
 * Tracking event with no parameters for the Facebook join click; its getter always returns an
 * empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickJoinFacebookEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Join Facebook"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
