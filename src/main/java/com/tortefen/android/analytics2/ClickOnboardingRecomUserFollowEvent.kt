/*
 * Tracking event with no parameters; the getter returns a new empty map on every read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickOnboardingRecomUserFollowEvent : TrackingEvent {
    override val eventName: String = "Click Onboarding Recom User Follow"

    override val parameters: Map<String, Any?>
        get() = mapOf()
}
