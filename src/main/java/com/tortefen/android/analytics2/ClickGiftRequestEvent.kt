/*
 * Tracking event for a gift request click; both values are non-null, so the map is returned
 * directly.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickGiftRequestEvent(private val goodsID: String, private val stock: String) :
    TrackingEvent {
    override val eventName: String = "Click Gift Request"

    override val parameters: Map<String, Any>
        get() = mapOf("Goods ID" to goodsID, "Stock" to stock)
}
