/*
 * Carries a user's membership, balance, and order and coupon counts, zero by default.
 */
package com.tortefen.network.model.mypage

data class ShoppingStatus(
    val membership: Membership? = null,
    val balance: Int = 0,

    val orderCount: Int = 0,
    val inProgressOrderCount: Int = 0,

    val couponCount: Int = 0
)
