/*
 * Tracking event named "Visit Brand" that reports an optional brand ID, utmSource and previous
 * screen.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class VisitBrandEvent(
  private val brandId: String? = null,
  private val utmSource: String? = null,
  private val previousScreen: String? = null
) : TrackingEvent {
  override val eventName = "Visit Brand"

  /**
   * utmSource is sent under the key "Utm Parameters", not under a key matching its property name.
   */
  override val parameters
    get() = mapOf(
      "Brand ID" to brandId,
      "Utm Parameters" to utmSource,
      "Previous Screen" to previousScreen
    ).filterNonNullValues()

  override fun toString(): String {
    return "VisitBrand(brandID=$brandId, utmSource=$utmSource, previousScreen=$previousScreen)"
  }
}
