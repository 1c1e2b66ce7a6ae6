/*
 * Models the "Click Onboarding Recom Reward" event, whose parameters are always empty.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickOnboardingRecomReward : TrackingEvent {
  override val eventName: String = "Click Onboarding Recom Reward"
  override val parameters: Map<String, Any?>
    get() = mapOf()
}
