/*
 * Holds a Kotlin property reference to GoodsDetailState's goods field.
 */
package com.tortefen.android.feature.shop.goods.detail

internal object GoodsProperty2 {
  val goodsReference = GoodsDetailState::goods
}
