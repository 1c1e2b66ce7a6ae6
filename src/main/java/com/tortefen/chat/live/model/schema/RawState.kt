/*
 * Combines the mapped status, fixed message and coupon section of a live state with its
 * timestamps, delegating each nested map to its own mapper.
 */
package com.tortefen.chat.live.model.schema

/**
 * 내려받은 Raw한 Data를 객체로 매핑해주기 위한 class
 */
data class RawState(
    val status: RawStatus?,
    val fixedMessage: RawFixedMessage?,
    val createdAt: Long,
    val coupon: RawCouponInfo?,
    val exposedAt: Long?
) {
    companion object {
        fun map(map: Map<*, *>?): RawState? {
            if (map == null) {
                return null
            }

            // createdAt is required, but a state is returned only if status or fixedMessage
            // mapped, so a map holding only a coupon and exposedAt gives null.
            return RawState(
                createdAt = (map["createdAt"] as? Long) ?: return null,
                status = RawStatus.map(map["status"] as? Map<String, Any>),
                fixedMessage = RawFixedMessage.map(map["fixedMessage"] as? Map<String, Any>),
                coupon = RawCouponInfo.map(map["coupon"] as? Map<String, Any>),
                exposedAt = (map["exposedAt"] as? Long)
            )
                .takeIf { it.status != null || it.fixedMessage != null }
        }
    }
}
