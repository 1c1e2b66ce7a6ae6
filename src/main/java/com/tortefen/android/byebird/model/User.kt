/*
 * User record as stored in a Firebase database, with a nested profile and permission flags; every
 * field has a default so it can be built with no arguments, and unknown stored fields are ignored.
 */
package com.tortefen.android.byebird.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class User(
    val username: String? = null,
    val profile: Profile = Profile(),
    val permission: Permission = Permission()
) {

    /**
     * True only when the username and the profile's nickname are both non-null.
     */
    val isValid
        get() = username != null && profile.isValid

    @IgnoreExtraProperties
    data class Profile(
        val nickname: String? = null,
        val pictureId: String? = null
    ) {
        val isValid
            get() = nickname != null

    }

    @IgnoreExtraProperties
    data class Permission(
        val read: Boolean = false,
        val write: Boolean = false,
        val admin: Boolean = false
    )
}
