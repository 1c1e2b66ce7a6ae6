/*
 * Exposes GoodsDetailState::restockNotificationRequest as a typed property reference holding Async
 * of Unit.
 */
package com.tortefen.android.feature.shop.goods.detail

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

val RestockNotificationRequestProperty: KProperty1<GoodsDetailState, Async<Unit>> =
    GoodsDetailState::restockNotificationRequest
