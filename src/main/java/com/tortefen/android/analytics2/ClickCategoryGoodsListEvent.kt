/*
 * Records a tap on a goods item in a category list. As a data class, two instances with the same
 * four fields are equal. The parameters getter rebuilds the filtered map on every read.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 *
 * 카테고리 상품 클릭
 */
data class ClickCategoryGoodsListEvent(
    private val categoryId: String? = null,
    private val goodsId: String? = null,
    private val position: Int? = null,
    private val currentScreen: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Category Goods List"

    /**
     * position is sent under the key Goods Position. The non-null Any value type means a null
     * field cannot reach the result as a null value.
     */
    override val parameters: Map<String, Any>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Category ID" to categoryId,
                "Goods ID" to goodsId,
                "Goods Position" to position,
                "Current Screen" to currentScreen
            )
        )
}
