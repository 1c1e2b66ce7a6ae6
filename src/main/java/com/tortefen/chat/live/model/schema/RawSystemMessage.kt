/*
 * Firebase-mapped system chat message; the defaults give the no-argument constructor
 * deserialization needs, and isValid requires text and createdAt.
 */
package com.tortefen.chat.live.model.schema

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class RawSystemMessage @JvmOverloads constructor(
    val text: String? = null,
    val createdAt: Long? = null,
    val pictureId: String? = null
) {
    val isValid: Boolean
        get() = text != null && createdAt != null
}
