/*
 * Maps a status entry made of a string value and its creation time.
 */
package com.tortefen.chat.live.model.schema

/**
 * 내려받은 Raw한 Data를 객체로 매핑해주기 위한 class
 */
data class RawStatus(
    val value: String,
    val createdAt: Long,
) {
    companion object {
        fun map(map: Map<String, Any>?): RawStatus? {
            if (map == null) {
                return null
            }

            // Both keys are required; createdAt must be a Long, so an Int timestamp makes the
            // whole status null.
            return RawStatus(
                createdAt = (map["createdAt"] as? Long) ?: return null,
                value = (map["value"] as? String) ?: return null
            )
        }
    }
}
