/*
 * Declares a parameterless event whose name and empty map come from getters rather than stored
 * fields.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitOrderDetail : TrackingEvent {
    override val eventName: String
        get() = "Visit Order Detail"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
