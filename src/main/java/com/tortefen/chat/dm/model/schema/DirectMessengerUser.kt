/*
 * Describes a chat participant for the Firebase Realtime Database. Defaults on every parameter
 * give the mapper a no-argument constructor, unknown stored fields are ignored, and Exclude keeps
 * isValid and toMap out of the mapped properties.
 */
package com.tortefen.chat.dm.model.schema

import com.google.firebase.database.Exclude
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class DirectMessengerUser @JvmOverloads constructor(
    val username: String? = null,
    val profile: Profile = Profile(),
    val lastJoinedAt: Long? = null,
    val leftAt: Long? = null
) {
    @Exclude
    fun isValid() = username != null && profile.isValid()

    /**
     * leftAt is not in this map, so values written from it carry no leftAt.
     */
    @Exclude
    fun toMap() = mapOf(
        "username" to username,
        "profile" to profile,
        "lastJoinedAt" to lastJoinedAt
    )

    @IgnoreExtraProperties
    data class Profile @JvmOverloads constructor(
        val id: Long? = null,
        val nickname: String? = null,
        val pictureId: String? = null
    ) {
        // A profile needs both id and nickname; pictureId may be null.
        @Exclude
        fun isValid() = id != null && nickname != null
    }
}
