/*
 * Declares a singleton event whose fixed name and empty parameter map are shared by every use.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent

object ClickJoinKakao : TrackingEvent {
    override val eventName = "Click Join Kakao"
    override val parameters: Map<String, Any> = emptyMap()
}
