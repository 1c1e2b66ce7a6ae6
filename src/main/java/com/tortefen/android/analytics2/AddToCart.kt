/*
 * Builds the add_to_cart event for TrackableEvent, not TrackingEvent like the other files here.
 * The constructor values stay private and leave only through parameters, under snake_case keys.
 */
package com.tortefen.android.analytics2

import com.tortefen.common.util.MapUtils

class AddToCart(
    private val quantity: Long?,
    private val itemName: String?,
    private val itemId: String?,
    private val value: Double?,
    private val price: Double?,
    private val currency: String
) : TrackableEvent {
    override val eventName = "add_to_cart"

    /**
     * Rebuilt on every read. Currency is non-null, so its entry always reaches
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>?
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "quantity" to quantity,
                "item_name" to itemName,
                "item_id" to itemId,
                "value" to value,
                "price" to price,
                "currency" to currency
            )
        )
}
