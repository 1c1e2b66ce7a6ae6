/*
 * Builds an add-to-cart analytics event from price, content and currency values. The parameters
 * getter rebuilds the map on every read and passes it through MapUtils.filterNonNullValues.
 */
package com.tortefen.android.analytics2

import com.tortefen.common.util.MapUtils

class AddToCartEvent(
    private val totalPrice: Double,
    private val fbContentId: String?,
    private val fbContentType: String?,
    private val fbCurrency: String
) : AnalyticsEvent {

    override val eventName = "fb_mobile_add_to_cart"
    /**
     * fbCurrency is non-null by its type, but the content id and content type may arrive here as
     * null.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf(
            "total_price" to totalPrice,
            "fb_content_id" to fbContentId,
            "fb_content_type" to fbContentType,

            "fb_currency" to fbCurrency
        ))
}
