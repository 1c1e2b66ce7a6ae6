/*
 * Parameterless photo edit visit event; its empty parameters map is stored once for each instance.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

internal class VisitPhotoEditEvent : TrackingEvent {

    override val eventName: String = "Visit Photo Edit Intexp5"

    override val parameters: Map<String, Any?>? = emptyMap()
}
