/*
 * Maps a pinned message, which has a required timestamp and an optional user message read from the
 * "value" key.
 */
package com.tortefen.chat.live.model.schema

/**
 * 내려받은 Raw한 Data를 객체로 매핑해주기 위한 class
 */
data class RawFixedMessage(
    val createdAt: Long,
    val message: RawUserMessage?
) {
    companion object {
        fun map(map: Map<*, *>?): RawFixedMessage? {
            if (map == null) {
                return null
            }

            // Only createdAt is required; a missing or unmappable "value" still yields a fixed
            // message whose message is null.
            return RawFixedMessage(
                createdAt = (map["createdAt"] as? Long) ?: return null,
                message = RawUserMessage.map(map["value"] as? Map<String, Any>),
            )
        }
    }
}
