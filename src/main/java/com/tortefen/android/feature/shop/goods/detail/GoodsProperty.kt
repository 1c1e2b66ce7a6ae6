/*
 * Exposes GoodsDetailState::goods as a typed property reference that callers can use to select it.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.goods.Goods
import kotlin.reflect.KProperty1

val GoodsProperty: KProperty1<GoodsDetailState, Goods?> =
    GoodsDetailState::goods
