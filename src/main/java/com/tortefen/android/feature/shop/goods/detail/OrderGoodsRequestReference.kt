/*
 * Property reference that reads orderGoodsRequest by casting its receiver to GoodsDetailState; the
 * signature string names the getter returning an Async.
 */
package com.tortefen.android.feature.shop.goods.detail

import kotlin.jvm.internal.PropertyReference1Impl

private object OrderGoodsRequestReference : PropertyReference1Impl(GoodsDetailState::class.java, "orderGoodsRequest", "getOrderGoodsRequest()Lcom/airbnb/mvrx/Async;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoodsDetailState).orderGoodsRequest
    }
}
