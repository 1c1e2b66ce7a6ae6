/*
 * Describes the display of a coupon download button as a tracking event; the referrer and coupon
 * ID both default to null and are passed through filterNonNullValues on each access.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewCouponDownloadButtonEvent(
  val referrer: String? = null,
  val couponID: String? = null,
) : TrackingEvent {
  override val eventName: String
    get() = "View Coupon Download Button"

  override val parameters: Map<String, Any>
    get() =
      mapOf("Referrer" to referrer, "Coupon ID" to couponID).filterNonNullValues()
}
