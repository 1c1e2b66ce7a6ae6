/*
 * Tracking event with a fixed name and a stored empty parameters map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickAddPartnershipTag : TrackingEvent {
    override val eventName: String = "Click Add Partnership Tag"

    override val parameters: Map<String, Any?> = emptyMap()
}
