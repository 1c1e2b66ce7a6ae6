/*
 * Tracking event with a fixed name and no parameters; the getter returns an empty map on every
 * access.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickDetailRecommendQnAEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Detail Recommend QnA"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
