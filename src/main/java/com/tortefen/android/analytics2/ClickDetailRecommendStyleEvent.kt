/*
 * Describes a click on a recommended style as a tracking event; all three fields default to null,
 * and the parameters getter rebuilds the map from them through filterNonNullValues on each access.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickDetailRecommendStyleEvent(
  val styleID: String? = null,
  val position: String? = null,
  val algorithm: String? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Detail Recommend Style"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Style ID" to styleID, "Position" to position, "Algorithm" to algorithm).filterNonNullValues()
}
