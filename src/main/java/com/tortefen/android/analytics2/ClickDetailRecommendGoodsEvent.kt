/*
 * Tracking event named "Click Detail Recommend Goods" that reports an optional goods ID under the
 * "Goods ID" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickDetailRecommendGoodsEvent(
  private val goodsId: String? = null
) : TrackingEvent {

  override val eventName = "Click Detail Recommend Goods"

  /**
   * This is a getter, so the map is rebuilt from goodsId on every read.
   */
  override val parameters
    get() = mapOf(
      "Goods ID" to goodsId
    ).filterNonNullValues()

  override fun toString(): String {
    return "ClickDetailRecommendGoods(goodsID=$goodsId)"
  }
}
