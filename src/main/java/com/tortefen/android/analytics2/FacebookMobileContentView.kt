/*
 * Facebook content-view event with snake_case "fb_" keys. It implements this package's
 * AnalyticsEvent, not TrackingEvent.
 */
package com.tortefen.android.analytics2

import com.tortefen.common.util.MapUtils

class FacebookMobileContentView(
    private val totalPrice: Double,
    private val contentId: String?,
    private val contentType: String?,
    private val currency: String
) : AnalyticsEvent {

    override val eventName = "fb_mobile_content_view"

    /**
     * totalPrice and currency are non-null, so only the content ID and content type can be null.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "total_price" to totalPrice,
                "fb_content_id" to contentId,
                "fb_content_type" to contentType,
                "fb_currency" to currency
            )
        )
}
