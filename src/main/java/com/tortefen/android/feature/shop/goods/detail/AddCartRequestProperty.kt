/*
 * Holds a Kotlin property reference to GoodsDetailState's addCartRequest field.
 */
package com.tortefen.android.feature.shop.goods.detail

internal object AddCartRequestProperty {
  val addCartRequestReference = GoodsDetailState::addCartRequest
}
