/*
 * Holds one coupon copied field by field from the chat-library Coupon, along with a two-value
 * CouponKind enum.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.Coupon

/**
 * Compared by value, so two coupons with equal fields are equal.
 */
data class LiveCoupon(
    val id: String,
    val title: String,
    val subTitle: String,
    val description: String,
    val displayOffset: Int,
    /**
     * 다운로드 가능 여부
     */
    val downloadable: Boolean,
    val status: String?,
    val type: String?,
    val code: String?,
) {
    /**
     * Copies every field unchanged, and status, type and code stay nullable.
     */
    constructor(coupon: Coupon) : this(
        id = coupon.id,
        title = coupon.title,
        subTitle = coupon.subTitle,
        description = coupon.description,
        displayOffset = coupon.displayOffset,
        downloadable = coupon.downloadable,
        status = coupon.status,
        type = coupon.type,
        code = coupon.code
    )

    enum class CouponKind {
        ONE,
        INPUT
    }
}
