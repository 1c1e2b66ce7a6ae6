/*
 * Wraps a DirectChannel with its participants and optional latest message. id,
 * lastMessageUpdatedAt and hasNewMessage are read from the channel's channelInfo on every access.
 */
package com.tortefen.chat.dm.model

import com.tortefen.chat.dm.model.schema.DirectMessage
import com.tortefen.chat.dm.model.schema.DirectMessengerUser
import org.joda.time.LocalDateTime

data class DirectChannelOverview(
    val directChannel: DirectChannel,
    val participants: List<DirectMessengerUser> = emptyList(),
    val latestMessage: DirectMessage? = null
) {
    val id: String
        get() = directChannel.channelInfo.channelId
    val lastMessageUpdatedAt: LocalDateTime
        get() = directChannel.channelInfo.lastMessageUpdatedAt
    /**
     * Unread only when lastReadAt is strictly earlier than lastMessageUpdatedAt; equal times count
     * as read.
     */
    val hasNewMessage: Boolean
        get() = directChannel.channelInfo.lastReadAt < lastMessageUpdatedAt
}
