/*
 * Records a sticker selection with a required URL and index.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

data class ClickStickerItem(
    val stickerUrl: String,
    val stickerIndex: Int
) : TrackingEvent {
    override val eventName = "Click Sticker Item"
    /**
     * Built once at construction with no null filtering, because both fields are non-nullable.
     */
    override val parameters: Map<String, Any> = mapOf("Sticker Url" to stickerUrl, "Sticker Index" to stickerIndex)
}
