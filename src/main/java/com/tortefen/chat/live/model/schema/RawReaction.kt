/*
 * Firebase Realtime Database deserializes reactions into this class through the no-argument
 * constructor that @JvmOverloads creates, skipping unknown keys.
 */
package com.tortefen.chat.live.model.schema

import com.google.firebase.database.IgnoreExtraProperties

/**
 * 내려받은 Raw한 Data를 객체로 매핑해주기 위한 class
 */
@IgnoreExtraProperties
data class RawReaction @JvmOverloads constructor(
    val createdAt: Long? = null,
    val hearts: Long? = null,
    val userId: String? = null
) {
    /**
     * Missing keys leave fields null, so callers use this check to reject incomplete reactions.
     */
    fun isValid(): Boolean {
        return createdAt != null && hearts != null && userId != null
    }
}
