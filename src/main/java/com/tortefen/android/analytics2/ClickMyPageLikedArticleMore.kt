/*
 * A single shared instance of an event with no parameters. Its empty map is stored once rather
 * than rebuilt on each read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ClickMyPageLikedArticleMore : TrackingEvent {
    override val eventName: String = "Click My Page Liked Article More"
    override val parameters: Map<String, Any> = emptyMap()
}
