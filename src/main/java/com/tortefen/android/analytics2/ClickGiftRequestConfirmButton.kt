/*
 * Tracking event for confirming a gift request; its single parameter carries the goods ID, which
 * cannot be null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickGiftRequestConfirmButton(

    private val goodsID: String
) : TrackingEvent {

    override val eventName: String = "Click Gift Request Confirm Button"

    override val parameters: Map<String, Any?>
        get() = mapOf(
            "Goods ID" to goodsID
        )
}
