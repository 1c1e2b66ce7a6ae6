/*
 * Describes a hidden menu view; declared as an object, so there is one shared instance with no
 * parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ViewHiddenMenu : TrackingEvent {
    override val eventName: String
        get() = "View Hidden Menu"

    override val parameters: Map<String, Any?>
        get() = emptyMap()
}
