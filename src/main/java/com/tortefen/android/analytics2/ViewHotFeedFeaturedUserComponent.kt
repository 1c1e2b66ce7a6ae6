/*
 * Declares a parameterless event where each instance keeps its fixed name and an empty map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ViewHotFeedFeaturedUserComponent : TrackingEvent {
    override val eventName: String = "View Hot Feed Featured User Component"
    override val parameters: Map<String, Any> = mapOf()
}
