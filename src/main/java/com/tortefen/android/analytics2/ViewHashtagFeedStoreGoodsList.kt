/*
 * Tracking event for viewing a hashtag feed's store goods list, reporting the hashtag.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * Not a data class, so two instances with equal hashtags are not equal.
 */
class ViewHashtagFeedStoreGoodsList(

    private val hashtag: String?
) : TrackingEvent {

    override val eventName: String = "View Hashtag Feed Store Goods List"

    override val parameters: Map<String, Any?>
        get() = filterNonNullValues(
            mapOf(
                "Hashtag" to hashtag
            )
        )
}
