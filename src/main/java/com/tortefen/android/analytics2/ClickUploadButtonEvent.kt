/*
 * Tracking event with no parameters for the upload button click; its getter always returns an
 * empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickUploadButtonEvent : TrackingEvent {
  override val eventName: String
    get() = "Click Upload Button"

  override val parameters: Map<String, Any>
    get() =
      emptyMap()
}
