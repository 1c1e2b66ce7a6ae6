/*
 * Tracking event named "Click Share Collection" with three optional string properties (referrer,
 * collection ID and type), each mapped to its own key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickShareCollectionEvent(
  private val referrer: String? = null,
  private val collectionId: String? = null,
  private val type: String? = null
) : TrackingEvent {
  override val eventName = "Click Share Collection"

  /**
   * Keys use the spaced, title-case form such as "Collection ID", while toString spells the same
   * field collectionID.
   */
  override val parameters
    get() = mapOf(
      "Referrer" to referrer,
      "Collection ID" to collectionId,
      "Type" to type
    ).filterNonNullValues()

  override fun toString(): String {
    return "ClickShareCollection(referrer=$referrer, collectionID=$collectionId, type=$type)"
  }
}
