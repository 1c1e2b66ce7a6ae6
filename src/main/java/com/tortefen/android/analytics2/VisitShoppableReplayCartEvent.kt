/*
 * Describes a visit to the replay cart as a tracking event; the optional livetv ID, which defaults
 * to null, is its only parameter, under the key "Livetv ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitShoppableReplayCartEvent(
  val livetvID: String? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "Visit Shoppable Replay Cart"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Livetv ID" to livetvID).filterNonNullValues()
}
