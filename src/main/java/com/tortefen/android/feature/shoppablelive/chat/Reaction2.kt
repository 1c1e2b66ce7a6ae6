/*
 * Pairs a heart count with the reacting user, converting the library's Reaction and its user into
 * local types.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.Reaction

data class Reaction2(
    val hearts: Long,
    val user: LiveChatUser
) {
    constructor(reaction: Reaction) : this(
        hearts = reaction.hearts,
        user = LiveChatUser(reaction.user)
    )

    override fun toString(): String =
        "Reaction(hearts=$hearts, user=$user)"
}
