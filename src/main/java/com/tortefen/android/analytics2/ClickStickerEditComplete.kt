/*
 * Declares a parameterless event where each instance stores its fixed name and an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickStickerEditComplete : TrackingEvent {
    override val eventName: String = "Click Sticker Edit Complete"
    override val parameters: Map<String, Any> = mapOf()
}
