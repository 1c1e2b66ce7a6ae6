/*
 * Reports a tap on the onboarding recommendation's go-to-following-feed action, with no
 * parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickOnboardingRecomGoFollowingFeedEvent : TrackingEvent {

    override val eventName: String = "Click Onboarding Recom Go Following Feed"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
