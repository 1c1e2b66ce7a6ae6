/*
 * Models a tap on the theme MD recommendation view-all entry, with four optional fields that
 * default to null.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 테마 MD 추천 전체 보기 클릭
 */
data class ClickThemeMdRecommendAll(
    val themeId: String? = null,
    val themeName: String? = null,
    val categoryId: String? = null,
    val currentScreen: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Theme MD Recommend All"
    /**
     * Keys keep constructor order (Theme ID, Theme Name, Category ID, Current Screen) before the
     * map reaches MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Theme ID" to themeId,
                "Theme Name" to themeName,
                "Category ID" to categoryId,
                "Current Screen" to currentScreen
            )
        )
}
