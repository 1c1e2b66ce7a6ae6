/*
 * Snapshot of a chat's status, pinned message, coupon and exposure time.
 */
package com.tortefen.chat.live.model

data class State(
    val status: Status?,
    val fixedMessage: FixedMessage?,
    val createdAt: Long,
    val coupon: CouponInfo? = null,
    val exposedAt: Long? = null
)
