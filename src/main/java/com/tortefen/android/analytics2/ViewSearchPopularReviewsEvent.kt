/*
 * Tracking event with no parameters for viewing popular reviews in search; its getter always
 * returns an empty map, whatever the state.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewSearchPopularReviewsEvent : TrackingEvent {
  override val eventName: String
    get() = "View Search Popular Reviews"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
