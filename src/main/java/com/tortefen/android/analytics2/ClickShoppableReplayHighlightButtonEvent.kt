/*
 * Tracking event named "Click Shoppable Replay Highlight Button" that carries one optional
 * livetvId under the key "Livetv ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShoppableReplayHighlightButtonEvent(
  private val livetvId: String? = null
) : TrackingEvent {

  override val eventName = "Click Shoppable Replay Highlight Button"

  override val parameters
    get() = mapOf(
      "Livetv ID" to livetvId
    ).filterNonNullValues()

  /**
   * Replaces the generated data-class toString with a label that drops the Event suffix.
   */
  override fun toString(): String {
    return "ClickShoppableReplayHighlightButton(livetvID=$livetvId)"
  }
}
