/*
 * Records a visit to the order list as an event with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class VisitOrderList : TrackingEvent {

    override val eventName: String
        get() = "Visit Order List"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
