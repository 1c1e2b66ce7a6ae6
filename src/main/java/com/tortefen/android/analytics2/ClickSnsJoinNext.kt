/*
 * Models the "Click SNS Join Next" event, which carries no parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickSnsJoinNext : TrackingEvent {
  override val eventName: String = "Click SNS Join Next"
  override val parameters: Map<String, Any?>
    get() = mapOf()
}
