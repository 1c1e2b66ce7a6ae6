/*
 * Records a tap on the upload mission reward button, an event with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickUploadMissionRewardButton : TrackingEvent {
    override val eventName: String
        get() = "Click Upload Mission Reward Button"
    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
