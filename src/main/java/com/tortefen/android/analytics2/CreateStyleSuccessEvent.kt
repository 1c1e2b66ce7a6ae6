/*
 * Tracking event named "Create Style Success" that records an optional referrer, medium and
 * previous screen, each sent under its own title-case key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * All three properties default to null, so callers can pass any subset by name.
 */
data class CreateStyleSuccessEvent(
  private val referrer: String? = null,
  private val medium: String? = null,
  private val previousScreen: String? = null
) : TrackingEvent {

  override val eventName = "Create Style Success"

  override val parameters
    get() = mapOf(
      "Referrer" to referrer,
      "Medium" to medium,
      "Previous Screen" to previousScreen
    ).filterNonNullValues()

  override fun toString(): String {
    return "CreateStyleSuccess(referrer=$referrer, medium=$medium, previousScreen=$previousScreen)"
  }
}
