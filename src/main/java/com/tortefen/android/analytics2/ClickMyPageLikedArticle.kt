/*
 * Singleton tracking event with a fixed name and a stored empty parameters map.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ClickMyPageLikedArticle : TrackingEvent {
    override val eventName: String = "Click My Page Liked Article"

    override val parameters: Map<String, Any?> = emptyMap()
}
