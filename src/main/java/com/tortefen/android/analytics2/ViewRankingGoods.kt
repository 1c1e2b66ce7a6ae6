/*
 * Describes a ranking goods view event whose goodsId must be passed in and is sent under the
 * "Goods ID" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

data class ViewRankingGoods(
    val goodsId: String?
) : TrackingEvent {
    override val eventName: String = "View Ranking Goods"
    override val parameters: Map<String, Any> get()  {
        return filterNonNullValues(mapOf(
            "Goods ID" to goodsId
        ))
    }
}
