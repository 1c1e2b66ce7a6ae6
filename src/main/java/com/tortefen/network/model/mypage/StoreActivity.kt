/*
 * Groups store figures (membership, point balance, coupon count and in-progress order count), all
 * required, with no defaults.
 */
package com.tortefen.network.model.mypage

data class StoreActivity(
    val membership: Membership,
    val sPoint: Int,
    val couponCount: Int,
    val inProgressOrderCount: Int
)
