/*
 * Reaction record that Firebase fills in; every field defaults to null, and isValid reports
 * whether all three arrived.
 */
package com.tortefen.android.byebird.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Firebase로부터 받은 RawReaction을 표현하는 클래스.
 * */
@IgnoreExtraProperties
data class RawReaction @JvmOverloads constructor(
        val createdAt: Long? = null,
        val hearts: Long? = null,
        val userId: String? = null
) {
    fun isValid(): Boolean {
        // A hearts count of zero still counts as valid.
        return createdAt != null && hearts != null && userId != null
    }
}
