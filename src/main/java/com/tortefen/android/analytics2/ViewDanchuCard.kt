/*
 * Declares a parameterless event whose members are both getters, so instances hold no fields.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewDanchuCard : TrackingEvent {
    override val eventName: String
        get() = "View Danchu Card"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
