/*
 * Exposes GoodsDetailState::initialFetchRequest as a property reference typed to Async of any
 * value.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

val InitialFetchRequestProperty: KProperty1<GoodsDetailState, Async<*>> =
    GoodsDetailState::initialFetchRequest
