/*
 * Common base for chat messages: text, creation time, optional picture id.
 */
package com.tortefen.chat.live.model

sealed class Message {

    abstract val text: String
    abstract val createdAt: Long
    abstract val pictureId: String?
}
