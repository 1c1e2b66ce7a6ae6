/*
 * Describes a replay share button click as a tracking event; its only parameter is the optional
 * livetv ID, which defaults to null when no value is passed.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShoppableReplayShareButtonEvent(
  val livetvID: String? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Shoppable Replay Share Button"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Livetv ID" to livetvID).filterNonNullValues()
}
