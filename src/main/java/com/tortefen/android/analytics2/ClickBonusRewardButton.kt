/*
 * Tracking event for a bonus reward button click, sent with no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickBonusRewardButton : TrackingEvent {
    override val eventName: String
        get() = "Click Bonus Reward Button"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
