/*
 * Models the "View Featured Shoppable Replay" event, with the same optional livetvID and position
 * fields and keys as the matching click event.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewFeaturedShoppableReplay(
  val livetvID: String? = null,
  val position: Int? = null
) : TrackingEvent {
  override val eventName: String = "View Featured Shoppable Replay"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Livetv ID" to livetvID,
        "Position" to position)
    )
}
