/*
 * Describes a tap on forgot password. The event carries no parameters, so its getter returns an
 * empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickForgotPassword : TrackingEvent {
    override val eventName: String = "Click Forgot Password"

    override val parameters: Map<String, Any>
        get() {
            return mapOf()
        }
}
