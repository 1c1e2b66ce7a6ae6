/*
 * Singleton tracking event with a fixed name and a stored empty parameters map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ClickStyleGuideUnsubscribe : TrackingEvent {
    override val eventName: String = "Click Style Guide Unsubscribe"

    override val parameters: Map<String, Any?> = emptyMap()
}
