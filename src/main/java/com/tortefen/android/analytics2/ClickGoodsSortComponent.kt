/*
 * Models the "Click Goods Sort Component" event, like the sort button event but without the
 * free-delivery flag; both fields are required.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickGoodsSortComponent(
  val currentScreen: String,
  val sortType: String
) : TrackingEvent {
  override val eventName: String = "Click Goods Sort Component"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Current Screen" to currentScreen,
        "Sort Type" to sortType,
      ))
}
