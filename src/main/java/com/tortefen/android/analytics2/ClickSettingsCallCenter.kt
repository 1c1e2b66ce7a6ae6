/*
 * Marks a settings call-center click, carrying only its name and no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickSettingsCallCenter : TrackingEvent {
    override val eventName: String = "Click Settings Call Center"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
