/*
 * Tracking event named "Visit My Profile" that carries an optional integer user ID under "User
 * ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitMyProfileEvent(
  private val userId: Int? = null
) : TrackingEvent {

  override val eventName = "Visit My Profile"

  override val parameters
    get() = mapOf(
      "User ID" to userId
    ).filterNonNullValues()

  /**
   * Replaces the generated data-class toString and labels the field userID.
   */
  override fun toString(): String {
    return "VisitMyProfile(userID=$userId)"
  }
}
