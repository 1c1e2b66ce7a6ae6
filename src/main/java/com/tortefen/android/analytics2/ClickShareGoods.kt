/*
 * Describes sharing a goods item as a tracking event; each of its four fields defaults to null, so
 * callers can pass only the values they know, and the parameters getter runs all four through
 * filterNonNullValues.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShareGoods(
  val referrer: String? = null,
  val previousScreen: String? = null,
  val previousMedium: String? = null,
  val goodsID: String? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "Click Share Goods"

  override val parameters: Map<String, Any>
    get() =
      mapOf(
        "Referrer" to referrer,
        "Previous Screen" to previousScreen,
        "Previous Medium" to previousMedium,
        "Goods ID" to goodsID,
      ).filterNonNullValues()
}
