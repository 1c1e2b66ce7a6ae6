/*
 * Holds a Kotlin property reference to GoodsDetailState's reviewsTotal field.
 */
package com.tortefen.android.feature.shop.goods.detail

internal object ReviewsTotalProperty {
  val reviewsTotalReference = GoodsDetailState::reviewsTotal
}
