/*
 * Tracking event for choosing a first-depth ranking category, reporting an optional category ID
 * and a brand flag.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ClickRankingCategoryFirstDepth(

    val categoryId: String?,

    val brand: Boolean

) : TrackingEvent {

    override val eventName = "Click Ranking Category First Depth"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Category ID" to categoryId,
                "Brand" to brand.toString()
            )
        )
}
