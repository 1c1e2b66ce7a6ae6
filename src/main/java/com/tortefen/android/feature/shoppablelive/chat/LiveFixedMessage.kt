/*
 * Holds a fixed chat message and its creation time, converted from the library FixedMessage.
 */
package com.tortefen.android.feature.shoppablelive.chat

data class LiveFixedMessage(
    val createdAt: Long,
    val message: ChatMessage.UserChatMessage?,
) {
    /**
     * A null message stays null rather than being wrapped.
     */
    constructor(fixedMessage: com.tortefen.chat.live.model.FixedMessage) : this(
        createdAt = fixedMessage.createdAt,
        message = fixedMessage.message?.let { ChatMessage.UserChatMessage(it) }
    )
}
