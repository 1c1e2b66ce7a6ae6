/*
 * Models a click on a goods item in the shoppable replay list. livetvID and goodsID map to "Livetv
 * ID" and "Goods ID", both optional with null defaults.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 쇼핑어블 다시보기 상품 리스트 아이템을 클릭함
 */
data class ClickShoppableReplayGoodsListItem(
    val livetvID: String? = null,
    val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Replay Goods List Item"
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Livetv ID" to livetvID,
                "Goods ID" to goodsID
            )
        )
}
