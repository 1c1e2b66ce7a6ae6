/*
 * Models the "Click Shoppable Live Goods Option Cart" event; the optional livetvID and goodsID go
 * under "Livetv ID" and "Goods ID", rebuilt per read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickShoppableLiveGoodsOptionCart(
  val livetvID: String? = null,
  val goodsID: String? = null
) : TrackingEvent {
  override val eventName: String = "Click Shoppable Live Goods Option Cart"
  override val parameters: Map<String, Any?>
    get() = MapUtils.filterNonNullValues(
      mapOf(
        "Livetv ID" to livetvID,
        "Goods ID" to goodsID)
    )
}
