/*
 * Models the "Visit Following Feed" event as a plain class whose private, nullable previousScreen
 * is sent under "Previous Screen".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

class VisitFollowingFeed(
  private val previousScreen: String?
) : TrackingEvent {
  override val eventName: String = "Visit Following Feed"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Previous Screen" to previousScreen))
}
