/*
 * Tracking event with a fixed name; a getter returns an empty parameters map on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class CreateCollectionSuccess : TrackingEvent {
    override val eventName: String = "Create Collection Success"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
