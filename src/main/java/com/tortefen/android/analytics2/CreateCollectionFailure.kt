/*
 * Parameterless event for a failed collection creation.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

/**
 * 컬렉션 생성 실패
 */
class CreateCollectionFailure : TrackingEvent {

    override val eventName = "Create Collection Failure"
    /**
     * Always empty, so the event carries only its name.
     */
    override val parameters: Map<String, Any>
        get() = emptyMap()
}
