/*
 * Builds a user chat message from a raw key-value map and returns null instead of throwing when
 * the map, the id or any required field is missing or of the wrong type. One overload records the
 * message key; the other leaves key null.
 */
package com.tortefen.chat.live.model.schema

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class RawUserMessage(
    val key: String?,
    val text: String,
    val createdAt: Long,
    val userId: String
) {
    companion object {

        fun map(messageId: String?, map: Map<*, *>?): RawUserMessage? {
            if (messageId == null || map == null) return null

            val text = map["text"] as? String ?: return null
            // createdAt must already be a Long: an Int or Double here fails the cast, and the
            // whole message is dropped as null.
            val createdAt = map["createdAt"] as? Long ?: return null
            val userId = map["userId"] as? String ?: return null

            return RawUserMessage(
                key = messageId,
                text = text,
                createdAt = createdAt,
                userId = userId
            )
        }

        fun map(map: Map<String, Any>?): RawUserMessage? {
            if (map == null) return null

            val text = map["text"] as? String ?: return null
            val createdAt = map["createdAt"] as? Long ?: return null
            val userId = map["userId"] as? String ?: return null

            return RawUserMessage(
                key = null,
                text = text,
                createdAt = createdAt,
                userId = userId
            )
        }
    }
}
