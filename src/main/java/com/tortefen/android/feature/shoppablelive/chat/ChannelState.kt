/*
 * Converts the chat library's channel State into an app-side value. The fixed message, status and
 * coupon are wrapped in local types, while both timestamps are copied unchanged.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.State

data class ChannelState(
    val fixedMessage: LiveFixedMessage?,
    val status: ChannelStatus?,
    val createdAt: Long,
    val coupon: LiveCouponInfo?,
    val exposedAt: Long?
) {
    /**
     * Each nested field is mapped only when present. A status that fromStatus does not recognize
     * also ends up null here.
     */
    constructor(state: State) : this(
        fixedMessage = state.fixedMessage?.let { LiveFixedMessage(it) },
        status = state.status?.let { ChannelStatus.fromStatus(it) },
        createdAt = state.createdAt,
        coupon = state.coupon?.let { LiveCouponInfo(it) },
        exposedAt = state.exposedAt
    )

    override fun toString(): String =
        "State(fixedMessage=$fixedMessage, status=$status, createdAt=$createdAt, coupon=$coupon, exposedAt=$exposedAt)"
}
