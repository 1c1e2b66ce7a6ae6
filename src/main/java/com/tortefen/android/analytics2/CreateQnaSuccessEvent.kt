/*
 * Tracking event raised on Create Qna Success, carrying no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class CreateQnaSuccessEvent : TrackingEvent{
    override val eventName: String = "Create Qna Success"
    override val parameters: Map<String, Any>
        get() = emptyMap()
}
