/*
 * Exposes GoodsDetailState::selectedOptions, a nullable map of option to quantity, as a typed
 * property reference.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.tortefen.network.model.goods.Goods
import kotlin.reflect.KProperty1

val SelectedOptionsProperty: KProperty1<GoodsDetailState, Map<Goods.Option, Int>?> =
    GoodsDetailState::selectedOptions
