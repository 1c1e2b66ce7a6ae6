/*
 * Reports a tap on "more" in the store home's new-arrival section for one category.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickStoreHomeNewArrivalMoreEvent(private val categoryId: Int) : TrackingEvent {

    override val eventName: String = "Click Store Home New Arrival More"

    /**
     * categoryId is a non-null Int, so the single entry always holds a value before it reaches
     * MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Category ID" to categoryId
            )
        )

    override fun toString(): String = "ClickStoreHomeNewArrivalMore(categoryId=$categoryId)"
}
