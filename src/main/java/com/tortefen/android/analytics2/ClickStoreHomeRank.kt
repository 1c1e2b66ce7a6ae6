/*
 * Models the "Click Store Home Rank" event; each read of parameters rebuilds a map of the optional
 * goodsID, categoryID and type under their display keys.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickStoreHomeRank(
  val goodsID: String? = null,
  val categoryID: String? = null,
  val type: String? = null
) : TrackingEvent {
  override val eventName: String = "Click Store Home Rank"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Goods ID" to goodsID,
        "Category ID" to categoryID,
        "Type" to type)
    )
}
