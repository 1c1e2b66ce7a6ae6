/*
 * Records a visit to sticker editing, with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitStickerEdit : TrackingEvent {
    override val eventName: String
        get() = "Visit Sticker Edit"

    /**
     * Unlike the getters in the other events, this empty map is created once per instance.
     */
    override val parameters: Map<String, Any?> = mapOf()
}
