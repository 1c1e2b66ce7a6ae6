/*
 * Singleton tracking event whose empty parameter map is created once and shared by every use.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ViewMyPageLikedArticleEvent : TrackingEvent {
    override val eventName: String = "View My Page Liked Article"

    override val parameters: Map<String, Any?> = mapOf()
}
