/*
 * Declares a parameterless event whose getters return a fixed name and an empty map on every read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickUploadMissionGoButton : TrackingEvent {
    override val eventName: String
        get() = "Click Upload Mission Go Button"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
