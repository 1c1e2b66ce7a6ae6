/*
 * Models the "Click Catalog Hashtag" event; its required position goes under "Position" in a map
 * rebuilt on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickCatalogHashtag(
  val position: Int
) : TrackingEvent {
  override val eventName: String = "Click Catalog Hashtag"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Position" to position)
    )
}
