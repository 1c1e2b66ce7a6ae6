/*
 * Provides one shared instance of the parameterless "Visit Video Editor" event.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object VisitVideoEditor : TrackingEvent {
  override val eventName: String = "Visit Video Editor"
  override val parameters: Map<String, Any> = mapOf()
}
