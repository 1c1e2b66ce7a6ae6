package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * Carries no failure detail; parameters is always an empty map.
 */
class CreateQnaFailure : TrackingEvent {
    override val eventName: String = "Create Qna Failure"

    override val parameters: Map<String, Any> get() = emptyMap()
}
