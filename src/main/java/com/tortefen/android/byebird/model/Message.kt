/*
 * Sealed base that every chat message type, such as SystemMessage, extends; pictureId may be null.
 */
package com.tortefen.android.byebird.model

sealed class Message {
    abstract val channel: Channel
    abstract val text: String
    abstract val createdAt: Long
    abstract val pictureId: String?
}
