/*
 * Chat user mapped from Firebase Realtime Database, with nested profile and permissions; every
 * field has a default, so @JvmOverloads yields the no-argument constructor Firebase needs.
 */
package com.tortefen.chat.live.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class User @JvmOverloads constructor(
    val username: String? = null,
    val profile: Profile = Profile(),
    val permission: Permission = Permission()
) {

    /**
     * Requires non-null username and nickname; pictureId and permissions are not checked.
     */
    fun isValid() = username != null && profile.isValid()

    @IgnoreExtraProperties
    data class Profile @JvmOverloads constructor(
        val nickname: String? = null,
        val pictureId: String? = null
    ) {

        fun isValid() = nickname != null
    }

    @IgnoreExtraProperties
    data class Permission @JvmOverloads constructor(
        val read: Boolean = false,
        val write: Boolean = false,
        val admin: Boolean = false
    )
}
