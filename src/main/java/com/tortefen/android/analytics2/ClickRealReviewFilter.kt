/*
 * Describes a click on a real-review filter as a tracking event, carrying the required filter
 * string as its only parameter, under the key "Filter".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickRealReviewFilter(
  val filter: String,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Real Review Filter"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Filter" to filter).filterNonNullValues()
}
