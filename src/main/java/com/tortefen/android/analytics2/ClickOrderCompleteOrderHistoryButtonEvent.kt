/*
 * Parameterless tracking event; each read of parameters yields a newly built empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickOrderCompleteOrderHistoryButtonEvent : TrackingEvent {
    override val eventName: String = "Click Order Complete Order History Button"

    override val parameters: Map<String, Any?>
        get() = mapOf()
}
