/*
 * Tracking event for a "see more" click, with three optional string fields that default to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 더보기 클릭
 *
 * @property categoryId 카테고리 아이디
 * @property categoryName 카테고리명
 * @property currentScreen 현재 화면
 */
data class ClickCategoryMdRecommendAll(
    val categoryId: String? = null,
    val categoryName: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {

    override val eventName = "Click Category MD Recommend All"
    /**
     * This map is rebuilt on each read and goes through filterNonNullValues before an unchecked
     * cast to non-null values.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Category ID" to categoryId,
            "Category Name" to categoryName,
            "Current Screen" to currentScreen
        ).filterNonNullValues() as Map<String, Any>
}
