package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 카테고리 MD 추천 중 상품 클릭
 *
 * @property goodsId 상품 아이디
 * @property categoryId 카테고리 아이디
 * @property categoryName 카테고리명
 * @property currentScreen 현재 화면
 */
data class ClickCategoryMdRecommendGoods(
    val goodsId: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {

    override val eventName = "Click Category MD Recommend Goods"
    /**
     * Null properties are omitted. With only goodsId and categoryId set, just "Goods ID" and
     * "Category ID" are sent. The map is rebuilt on every read.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Goods ID" to goodsId,
            "Category ID" to categoryId,
            "Category Name" to categoryName,
            "Current Screen" to currentScreen
        ).filterNonNullValues() as Map<String, Any>
}
