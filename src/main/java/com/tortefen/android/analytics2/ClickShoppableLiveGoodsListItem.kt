/*
 * Event for tapping a goods item in the live viewing screen, reporting the live TV ID and goods ID
 * when present.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/** 라이브 시청 화면에서 상품 아이템 리스트 클릭시 */
data class ClickShoppableLiveGoodsListItem(
    private val livetvID: String? = null,
    private val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Shoppable Live Goods List Item"
    /**
     * A null ID simply drops its key.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Livetv ID" to livetvID,
            "Goods ID" to goodsID
        ).filterNonNullValues()
}
