/*
 * Exposure event for one daily-deal goods item, reporting its goods ID when non-null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

// 스토어 홈 데일리 특가 상품 노출 시
data class ViewStoreHomeDailyDealItem(
    private val goodsID: String? = null
) : TrackingEvent {
    override val eventName: String = "View Store Home Daily Deal Item"
    /**
     * A null goodsID gives an empty parameter map.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Goods ID" to goodsID
        ).filterNonNullValues()
}
