/*
 * Models the "Click Goods Sort Button" event; the screen, sort type and free-delivery flag are all
 * required and go into a parameter map rebuilt on every read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickGoodsSortButton(
  val currentScreen: String,
  val sortType: String,
  val freeDelivery: Boolean
) : TrackingEvent {
  override val eventName: String = "Click Goods Sort Button"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Current Screen" to currentScreen,
        "Sort Type" to sortType,
        "Free Delivery" to freeDelivery,
      )
    )
}
