/*
 * Tracking event named "Click Goods Detail Add Cart" that holds five optional properties, of which
 * only goodsId reaches the parameter map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickGoodsDetailAddCartEvent(
  val goodsId: String? = null,
  val optionIds: List<String>? = null,
  val totalPrice: Int? = null,
  val totalQuantity: Int? = null,
  val primaryCategoryDisplayName: String? = null
) : TrackingEvent {
  override val eventName = "Click Goods Detail Add Cart"

  /**
   * optionIds, totalPrice, totalQuantity and primaryCategoryDisplayName are left out here, so they
   * show up only in toString and as public properties.
   */
  override val parameters
    get() = mapOf(
      "Goods ID" to goodsId
    ).filterNonNullValues()

  override fun toString(): String {
    return "ClickGoodsDetailAddCart(goodsID=$goodsId, optionIds=$optionIds, totalPrice=$totalPrice, totalQuantity=$totalQuantity, primaryCategoryDisplayName=$primaryCategoryDisplayName)"
  }
}
