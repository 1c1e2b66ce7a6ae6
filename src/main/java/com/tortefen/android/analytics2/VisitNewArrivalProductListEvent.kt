/*
 * Tracking event named "Visit New Arrival Product List" that reports the category ID under
 * "Category ID".
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * categoryId is nullable but has no default, so every caller must pass it, even when the value is
 * null.
 */
data class VisitNewArrivalProductListEvent(
  private val categoryId: Int?
) : TrackingEvent {

  override val eventName = "Visit New Arrival Product List"

  override val parameters
    get() = mapOf("Category ID" to categoryId).filterNonNullValues()

  override fun toString() = "VisitNewArrivalProductList(categoryId=$categoryId)"
}
