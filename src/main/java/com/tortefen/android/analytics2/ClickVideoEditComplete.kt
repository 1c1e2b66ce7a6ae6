package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * Sent when the video editor's cover choice is confirmed. It has no parameters, so every send
 * reuses DEFAULT.
 */
class ClickVideoEditComplete private constructor() : TrackingEvent {
  override val eventName: String = "Click Video Edit Complete"
  override val parameters: Map<String, Any> = mapOf()

  companion object {
    val DEFAULT = ClickVideoEditComplete()
  }
}
