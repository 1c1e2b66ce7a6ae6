package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 스토어 홈 카탈로그가 노출되었을 때
 *
 * @param catalogId 카탈로그 ID
 * @param type 카탈로그 타입
 * @param theme 테마명
 * @param position 위치
 */
data class ViewStoreHomeCatalog(
        private val catalogId: Int? = null,
        private val type: String? = null,
        private val theme: String? = null,
        private val position: Int? = null
) : TrackingEvent {
    override val eventName: String = "View Store Home Catalog"

    /**
     * Int and String values are mixed, so the map holds Any?. Every argument defaults to null, so
     * ViewStoreHomeCatalog() passes four null values on.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Catalog ID" to catalogId, "Type" to type, "Theme" to theme, "Position" to position))

    override fun toString(): String {
        return "ViewStoreHomeCatalog(catalogID=$catalogId, type=$type, theme=$theme, position=$position)"
    }

}
