/*
 * Tracking event with a fixed name and an empty parameter map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitPoint : TrackingEvent {
    override val eventName: String get() = "Visit Point"

    override val parameters: Map<String, Any?> get() = mapOf()
}
