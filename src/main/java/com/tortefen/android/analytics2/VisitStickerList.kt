/*
 * Tracks a sticker list visit by page number. It narrows parameters to a non-null Map<String, Int>
 * that is built once at construction.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal data class VisitStickerList(
    private val stickerListPage: Int
) : TrackingEvent {

    override val eventName: String = "Visit Sticker List"

    override val parameters: Map<String, Int> = mapOf("Sticker List Page" to stickerListPage)
}
