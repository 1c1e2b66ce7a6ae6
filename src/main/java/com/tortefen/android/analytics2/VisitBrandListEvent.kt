/*
 * Tracking event with no parameters for visiting the brand list; its getter always returns an
 * empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitBrandListEvent : TrackingEvent {
  override val eventName: String
    get() = "Visit Brand List"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
