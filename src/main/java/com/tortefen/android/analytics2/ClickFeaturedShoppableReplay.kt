/*
 * Models the "Click Featured Shoppable Replay" event; each read of parameters rebuilds a map of
 * the optional livetvID and position, keyed "Livetv ID" and "Position".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickFeaturedShoppableReplay(
  val livetvID: String? = null,
  val position: Int? = null
) : TrackingEvent {
  override val eventName: String = "Click Featured Shoppable Replay"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Livetv ID" to livetvID,
        "Position" to position)
    )
}
