/*
 * Describes a tap on the photo picker's camera option. The event sends no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickPhotoPickerCamera : TrackingEvent {
    override val eventName: String = "Click Photo Picker Camera"

    override val parameters: Map<String, Any> get() = emptyMap()
}
