/*
 * Wraps the list of live coupons, empty when none given.
 */
package com.tortefen.network.model.shoppablelive

data class LiveCouponResponse(
    val data: List<LiveCoupon> = emptyList()
)
