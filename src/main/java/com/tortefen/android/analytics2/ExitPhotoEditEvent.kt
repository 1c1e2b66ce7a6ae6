/*
 * Tracking event with no parameters; its empty parameters map is assigned once, at construction,
 * rather than on each access.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ExitPhotoEditEvent : TrackingEvent {
  override val eventName: String
    get() = "Exit Photo Edit Intexp5"

  override val parameters: Map<String, Any> =
    emptyMap()
}
