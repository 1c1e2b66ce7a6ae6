/*
 * Describes a click on a brand exhibition component as a tracking event; its parameters pair the
 * catalog ID string with an Int position, so the map's values are of mixed types.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickBrandExhibitionComponentEvent(
  val catalogId: String,
  val position: Int,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Brand Exhibition Component"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Catalog ID" to catalogId, "Position" to position).filterNonNullValues()
}
