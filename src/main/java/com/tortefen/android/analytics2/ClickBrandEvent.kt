/*
 * Tracking event named "Click Brand" that carries an optional brand ID as its single parameter.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickBrandEvent(
  private val brandId: String? = null
) : TrackingEvent {

  override val eventName = "Click Brand"

  override val parameters
    get() = mapOf(
      "Brand ID" to brandId
    ).filterNonNullValues()

  /**
   * Replaces the generated data-class toString and uses the label ClickBrand.
   */
  override fun toString(): String {
    return "ClickBrand(brandID=$brandId)"
  }
}
