/*
 * System-message record that Firebase fills in, with nullable defaulted fields; isValid needs only
 * text and createdAt.
 */
package com.tortefen.android.byebird.model

import com.google.firebase.database.IgnoreExtraProperties

/**
 * Firebase로부터 받은 RawSystemMessage를 표현하는 클래스.
 * */
@IgnoreExtraProperties
data class RawSystemMessage @JvmOverloads constructor(
        val text: String? = null,
        val createdAt: Long? = null,
        val pictureId: String? = null
) {
    fun isValid(): Boolean {
        // pictureId may stay null and the message still passes.
        return text != null && createdAt != null
    }
}
