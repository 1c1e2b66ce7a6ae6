/*
 * Describes leaving a live session as a tracking event; the livetv ID and the Int duration are
 * both optional, default to null, and both feed the parameters map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class LeaveShoppableLiveEvent(
  val livetvID: String? = null,
  val duration: Int? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "Leave Shoppable Live"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Livetv ID" to livetvID, "Duration" to duration).filterNonNullValues()
}
