/*
 * Tracking event named "Leave Mini Player Replay" that reports an optional livetvId and an
 * optional integer duration.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class LeaveMiniPlayerReplayEvent(
  private val livetvId: String? = null,
  private val duration: Int? = null
) : TrackingEvent {

  override val eventName = "Leave Mini Player Replay"

  /**
   * Duration is sent as the raw Int, with no unit conversion in this class.
   */
  override val parameters
    get() = mapOf(
      "Livetv ID" to livetvId,
      "Duration" to duration
    ).filterNonNullValues()

  override fun toString(): String {
    return "LeaveMiniPlayerReplay(livetvID=$livetvId, duration=$duration)"
  }
}
