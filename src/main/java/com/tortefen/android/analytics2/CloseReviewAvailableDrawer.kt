/*
 * Models the "Close Review Available Drawer" event; its empty parameter map is stored per
 * instance, not rebuilt on read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class CloseReviewAvailableDrawer : TrackingEvent {
  override val eventName: String = "Close Review Available Drawer"
  override val parameters: Map<String, Any> = mapOf()
}
