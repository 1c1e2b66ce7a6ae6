/*
 * Tracking event named "Visit Shoppable Replay" that carries an optional livetvId and previous
 * screen, each under its own title-case key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitShoppableReplayEvent(
  private val livetvId: String? = null,
  private val previousScreen: String? = null
) : TrackingEvent {

  override val eventName = "Visit Shoppable Replay"

  override val parameters
    get() = mapOf(
      "Livetv ID" to livetvId,
      "Previous Screen" to previousScreen
    ).filterNonNullValues()

  /**
   * Overrides only the generated toString; equality and hashCode still come from both constructor
   * properties.
   */
  override fun toString(): String {
    return "VisitShoppableReplay(livetvID=$livetvId, previousScreen=$previousScreen)"
  }
}
