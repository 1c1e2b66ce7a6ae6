/*
 * Wraps a list of coupons, defaulting to empty when none are given.
 */
package com.tortefen.network.model.shop.coupon

data class CouponList(
    val coupons: List<Coupon> = emptyList()
)
