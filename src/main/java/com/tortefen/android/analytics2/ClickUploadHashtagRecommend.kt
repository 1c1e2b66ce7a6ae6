/*
 * Declares a parameterless event whose name and empty parameter map come from getters and store no
 * state.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

class ClickUploadHashtagRecommend : TrackingEvent {
    override val eventName: String
        get() = "Click Upload Hashtag Recommend"

    override val parameters: Map<String, Any>
        get() = emptyMap()
}
