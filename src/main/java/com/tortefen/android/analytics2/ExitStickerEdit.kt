/*
 * Declares a parameterless event that stores a fixed name and an empty map per instance.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ExitStickerEdit : TrackingEvent {
    override val eventName: String = "Exit Sticker Edit"
    override val parameters: Map<String, Any> = mapOf()
}
