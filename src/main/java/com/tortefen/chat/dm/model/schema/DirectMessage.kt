/*
 * One chat message; pictureId is copied from user once, at construction.
 */
package com.tortefen.chat.dm.model.schema

data class DirectMessage(
    val key: String,
    val text: String,
    val createdAt: Long,
    var user: DirectMessengerUser
) {
    val pictureId: String? = user.profile.pictureId
}
