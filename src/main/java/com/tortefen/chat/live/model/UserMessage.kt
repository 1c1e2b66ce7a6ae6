/*
 * The picture id is copied from the user's profile once, at construction.
 */
package com.tortefen.chat.live.model

data class UserMessage(
    override val text: String,
    override val createdAt: Long,
    var user: User
) : Message() {

    override val pictureId: String? = user.profile.pictureId
}
