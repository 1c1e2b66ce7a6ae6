/*
 * Models the "Click Feed Banner" event; both fields are required strings, sent as "Content ID" and
 * "Current Screen" in a map rebuilt per read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickFeedBanner(
  val contentId: String,
  val currentScreen: String
) : TrackingEvent {
  override val eventName: String = "Click Feed Banner"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Content ID" to contentId,
        "Current Screen" to currentScreen,
      ))
}
