/*
 * Models the "View Store Home New Arrival" event; categoryId is an Int and goodsIds a single
 * String, both required, keyed "Category ID" and "Goods IDs".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ViewStoreHomeNewArrival(
  val categoryId: Int,
  val goodsIds: String
) : TrackingEvent {
  override val eventName: String = "View Store Home New Arrival"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf("Category ID" to categoryId,
            "Goods IDs" to goodsIds)
    )
}
