/*
 * Holds a chat user's nickname and optional picture id, taken from the library's User.Profile.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.User

data class UserProfile(
    val nickname: String,
    val pictureId: String?
) {
    constructor(profile: User.Profile) : this(
        nickname = profile.nickname!!,
        pictureId = profile.pictureId
    )

    override fun toString(): String =
        "Profile(nickname=$nickname, pictureId=$pictureId)"
}
