/*
 * Records a visit to the goods full view along with where the user came from: referrer, previous
 * screen, medium, source and the previous style. goodsId is the only public field, so callers can
 * read it back, while the other values are private and reach the outside only through parameters.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 상품 풀뷰 방문
 */
data class VisitGoodsFullviewEvent(
    val goodsId: String? = null,
    private val referrer: String? = null,
    private val previousScreen: String? = null,
    private val previousMedium: String? = null,
    private val utmSource: String? = null,
    private val source: String? = null,
    private val previousStyleMediaType: String? = null,
    private val previousStyleId: String? = null
) : TrackingEvent {

    override val eventName: String = "Visit Goods Fullview"

    /**
     * utmSource is sent under the key Utm Parameters rather than a name matching the field. Any
     * null field does not appear in the result as a null value.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId,
                "Referrer" to referrer,
                "Previous Screen" to previousScreen,
                "Previous Medium" to previousMedium,
                "Utm Parameters" to utmSource,
                "Source" to source,
                "Previous Style Media Type" to previousStyleMediaType,
                "Previous Style ID" to previousStyleId
            )
        )
}
