/*
 * Wraps a coupon list with its label title and subtitle, converting each library Coupon into a
 * LiveCoupon in the same order.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.CouponInfo

data class LiveCouponInfo(
    val labelTitle: String,
    val labelSubTitle: String,
    val data: List<LiveCoupon>,
) {
    constructor(couponInfo: CouponInfo) : this(
        labelTitle = couponInfo.labelTitle,
        labelSubTitle = couponInfo.labelSubTitle,
        data = couponInfo.data.map { LiveCoupon(it) }
    )
}
