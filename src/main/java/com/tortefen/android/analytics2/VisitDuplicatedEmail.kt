/*
 * Duplicated-email visit event; its empty parameter map is stored once rather than rebuilt per
 * read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitDuplicatedEmail : TrackingEvent {
    override val eventName: String = "Visit Duplicated Email"
    override val parameters: Map<String, Any> = emptyMap()
}
