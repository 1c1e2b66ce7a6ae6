/*
 * Models the "See New Feed" event; feedViewType defaults to "thumbnail" when the caller passes
 * none, and is sent as "Feed View Type".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class SeeNewFeed(
  val feedViewType: String = "thumbnail"
) : TrackingEvent {
  override val eventName: String = "See New Feed"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Feed View Type" to feedViewType)
    )
}
