/*
 * Tracking event named "View Collect Success Toast" that describes a shown toast by its message,
 * action label and optional current screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * There are no defaults here: message and actionLabel are non-null, and currentScreen, though
 * nullable, must still be passed explicitly.
 */
data class ViewCollectSuccessToastEvent(
  private val message: String,
  private val actionLabel: String,
  private val currentScreen: String?
) : TrackingEvent {
  override val eventName = "View Collect Success Toast"

  override val parameters
    get() = mapOf(
      "Message" to message,
      "Action Label" to actionLabel,
      "Current Screen" to currentScreen
    ).filterNonNullValues()

  override fun toString(): String {
    return "ViewCollectSuccessToast(message=$message, actionLabel=$actionLabel, currentScreen=$currentScreen)"
  }
}
