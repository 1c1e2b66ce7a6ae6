/*
 * A message from a user; its picture is read from that user's profile once, at construction, so
 * reassigning user later leaves pictureId unchanged.
 */
package com.tortefen.android.byebird.model

data class UserMessage(
    override val channel: Channel,
    override val text: String,
    override val createdAt: Long,
    var user: User
) : Message() {

    override val pictureId: String? = user.profile.pictureId
}
