/*
 * Builds a RawFixedMessage from an untyped map, parsing its value entry as the pinned user
 * message.
 */
package com.tortefen.android.byebird.model

/**
 * Firebase로부터 받은 고정된 메세지
 * */
data class RawFixedMessage(
        val createdAt: Long,
        val message: RawUserMessage?
) {
    companion object {
        fun map(map: Map<String, Any?>?): RawFixedMessage? {
            return if (map == null) null else {
                // Without a Long createdAt the whole node is rejected.
                val createdAt = map["createdAt"] as? Long ?: return null
                // A missing or unparsable value leaves message null but still yields a result.
                RawFixedMessage(
                        createdAt = createdAt,
                        message = RawUserMessage.map(map["value"] as? Map<String, Any?>)
                )
            }
        }
    }
}
