/*
 * Models chat messages as a sealed pair of system and user messages. fromMessage builds them from
 * the library's Message types, and toMessage converts them back. Every message can also produce a
 * 64-pixel square image URL from its picture id.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.common.ImageUrls
import com.tortefen.chat.live.model.Message
import com.tortefen.chat.live.model.SystemMessage
import com.tortefen.chat.live.model.User
import com.tortefen.chat.live.model.UserMessage
import com.tortefen.common.image.ImageSize

sealed class ChatMessage {
    abstract val text: String
    abstract val createdAt: Long
    abstract val pictureId: String?
    val encodedText: String?
        get() = if (pictureId != null) ImageUrls.sizedUrl(pictureId!!, ImageSize.S_64.pixelSize, ImageSize.S_64.pixelSize) else null

    data class SystemChatMessage(
        override val text: String,
        override val createdAt: Long = 0,
        override val pictureId: String? = null
    ) : ChatMessage() {
        constructor(message: SystemMessage) : this(
            text = message.text,
            createdAt = message.createdAt,
            pictureId = message.pictureId
        )

        override fun toString(): String =
            "SystemMessage(text=$text, createdAt=$createdAt, pictureId=$pictureId)"
    }

    data class UserChatMessage(
        override val text: String,
        override val createdAt: Long,
        override val pictureId: String?,
        val user: LiveChatUser
    ) : ChatMessage() {
        constructor(message: UserMessage) : this(
            text = message.text,
            createdAt = message.createdAt,
            pictureId = message.pictureId,
            user = LiveChatUser(message.user)
        )

        override fun toString(): String =
            "UserMessage(text=$text, createdAt=$createdAt, pictureId=$pictureId, user=$user)"
    }

    companion object {
        fun fromMessage(message: Message): ChatMessage {
            // The when has no else branch, so it compiles only while SystemMessage and UserMessage
            // cover every Message subtype. Each case goes through the matching secondary
            // constructor.
            return when (message) {
                is SystemMessage -> SystemChatMessage(message)
                is UserMessage -> UserChatMessage(message)
            }
        }

        fun toMessage(message: ChatMessage): Message {
            return when (message) {
                is SystemChatMessage -> SystemMessage(message.text, message.createdAt, message.pictureId)
                is UserChatMessage -> UserMessage(
                    message.text,
                    message.createdAt,
                    User(
                        username = message.user.username,
                        profile = User.Profile(
                            nickname = message.user.profile.nickname,
                            pictureId = message.user.profile.pictureId
                        ),
                        permission = User.Permission(
                            read = message.user.permission.readable,
                            write = message.user.permission.writable,
                            admin = message.user.permission.admin
                        )
                    )
                )
            }
        }
    }
}
