/*
 * Groups a list of coupons under one label title and subtitle.
 */
package com.tortefen.chat.live.model

data class CouponInfo(
    val labelTitle: String,
    val labelSubTitle: String,
    val data: List<Coupon>
)
