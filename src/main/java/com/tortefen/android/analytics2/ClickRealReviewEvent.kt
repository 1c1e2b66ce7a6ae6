/*
 * Tracking event named "Click Real Review" that reports a required integer style ID under "Style
 * ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickRealReviewEvent(
  private val styleId: Int
) : TrackingEvent {

  override val eventName: String = "Click Real Review"

  /**
   * styleId is a non-null Int, so the value put into the map is never null.
   */
  override val parameters
    get() = mapOf(
      "Style ID" to styleId
    ).filterNonNullValues()

  override fun toString(): String {
    return "ClickRealReview(styleId=$styleId)"
  }
}
