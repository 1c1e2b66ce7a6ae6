/*
 * Models the "Flick Advertisement" event, which sends an empty parameter map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class FlickAdvertisement : TrackingEvent {
  override val eventName: String = "Flick Advertisement"
  override val parameters: Map<String, Any?>
    get() = mapOf()
}
