/*
 * Pins an optional user message, recording when the pin was created.
 */
package com.tortefen.chat.live.model

data class FixedMessage(
    val createdAt: Long,
    val message: UserMessage? = null
)
