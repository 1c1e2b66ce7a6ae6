/*
 * Describes a visit to the new feed as a tracking event; as a plain class holding a private,
 * nullable previous screen, it has none of a data class's equality, copy or toString.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

class VisitNewFeedEvent(private val previousScreen: String?) : TrackingEvent {

  override val eventName: String
    get() = "Visit New Feed"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Previous Screen" to previousScreen).filterNonNullValues()
}
