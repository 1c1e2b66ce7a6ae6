/*
 * Models the "Ad Click In Flicking" event; each read of parameters rebuilds a map holding the
 * optional position under "Position".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class AdClickInFlicking(
  val position: Int? = null
) : TrackingEvent {
  override val eventName: String = "Ad Click In Flicking"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Position" to position)
    )
}
