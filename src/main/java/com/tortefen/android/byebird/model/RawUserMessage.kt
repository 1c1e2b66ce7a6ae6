/*
 * Builds a RawUserMessage from an untyped Firebase map, returning null instead of throwing when
 * the map or any field is absent or has the wrong type.
 */
package com.tortefen.android.byebird.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Firebase로부터 받은 유저 메세지를 표현하는 클래스.
 * */
@IgnoreExtraProperties
data class RawUserMessage(
        val text: String,
        val createdAt: Long,
        val userId: String
) {
    companion object {
        fun map(map: Map<String, Any?>?): RawUserMessage? {
            return if (map == null) null else {
                // Each field must be present with its exact type; an empty text string is still
                // accepted.
                val text = map["text"] as? String ?: return null
                val createdAt = map["createdAt"] as? Long ?: return null
                val userId = map["userId"] as? String ?: return null
                RawUserMessage(
                        text = text,
                        createdAt = createdAt,
                        userId = userId
                )
            }
        }
    }
}
