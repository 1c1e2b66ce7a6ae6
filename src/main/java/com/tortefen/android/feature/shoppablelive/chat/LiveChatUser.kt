/*
 * Copies a chat-library User into an app-side value type, and the secondary constructor does the
 * conversion.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.User

data class LiveChatUser(
    val username: String,
    val permission: ChatPermission,
    val profile: UserProfile,
) {
    /**
     * Throws NullPointerException when user.username is null.
     */
    constructor(user: User) : this(
        username = user.username!!,
        permission = ChatPermission(user.permission),
        profile = UserProfile(user.profile)
    )
}
