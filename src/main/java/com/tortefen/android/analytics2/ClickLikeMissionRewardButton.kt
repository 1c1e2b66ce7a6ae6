/*
 * Tracking event with a fixed name and an always-empty parameter map; it keeps identity equality
 * from Any.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickLikeMissionRewardButton : TrackingEvent {
    override val eventName: String get() = "Click Like Mission Reward Button"

    override val parameters: Map<String, Any?> get() = emptyMap()
}
