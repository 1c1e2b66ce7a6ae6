/*
 * Records a join-Twitter tap, sent as an event name with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickJoinTwitter : TrackingEvent {
    override val eventName: String
        get() = "Click Join Twitter"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
