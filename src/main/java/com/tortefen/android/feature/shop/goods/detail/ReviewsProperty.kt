/*
 * Exposes GoodsDetailState::reviews as a property reference typed to a nullable list.
 */
package com.tortefen.android.feature.shop.goods.detail

import kotlin.reflect.KProperty1

val ReviewsProperty: KProperty1<GoodsDetailState, List<*>?> =
    GoodsDetailState::reviews
