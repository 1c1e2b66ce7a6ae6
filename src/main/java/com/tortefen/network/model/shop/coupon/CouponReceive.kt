/*
 * Pairs a required coupon with an optional message about receiving it.
 */
package com.tortefen.network.model.shop.coupon

data class CouponReceive(
    val coupon: Coupon,
    val message: String? = null
)
