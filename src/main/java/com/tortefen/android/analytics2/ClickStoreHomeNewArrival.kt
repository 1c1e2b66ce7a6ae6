/*
 * New-arrival pick on the store home: the Int category ID and String goods ID go into the
 * parameters if non-null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

// 스토어 홈 신상품 섹션 내 상품 선택
data class ClickStoreHomeNewArrival(
    private val categoryId: Int? = null,
    private val goodsId: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Store Home New Arrival"
    /**
     * Example: categoryId 5 with goodsId null gives {Category ID=5}.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Category ID" to categoryId,
            "Goods ID" to goodsId
        ).filterNonNullValues()
}
