/*
 * Tracking event with no parameters; unlike the getter-based events, its empty parameters map is
 * assigned once, when the object is built.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickRealReviewSeeAllEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Real Review See All"

  override val parameters: Map<String, Any> =
    emptyMap()
}
