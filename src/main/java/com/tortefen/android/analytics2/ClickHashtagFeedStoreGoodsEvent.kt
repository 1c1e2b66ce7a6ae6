/*
 * Records a tap on a store goods item shown in a hashtag feed, with both the goods id and the
 * hashtag optional.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 해시태그 피드 상품 클릭
 */
data class ClickHashtagFeedStoreGoodsEvent(
    private val goodsId: String? = null,
    private val hashtag: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Hashtag Feed Store Goods"

    /**
     * A missing goodsId or hashtag does not appear in the result as a null value.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Goods ID" to goodsId,
                "Hashtag" to hashtag
            )
        )
}
