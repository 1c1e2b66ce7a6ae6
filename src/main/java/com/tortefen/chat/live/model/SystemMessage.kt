/*
 * Message whose text, time and picture id are all passed in directly.
 */
package com.tortefen.chat.live.model

data class SystemMessage(
    override val text: String,
    override val createdAt: Long,
    override val pictureId: String?
) : Message()
