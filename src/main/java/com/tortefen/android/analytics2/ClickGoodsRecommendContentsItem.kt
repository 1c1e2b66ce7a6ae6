/*
 * Tracking event for a click on a goods recommendation content item. Its only parameter is the
 * optional type, sent under the "Type" key.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 제품 추천 콘텐츠 정보를 클릭할 때
 *
 * @param type 타입
 */
data class ClickGoodsRecommendContentsItem(
        private val type: String? = null
) : TrackingEvent {
    override val eventName: String = "Click Goods Recommend Contents Item"

    /**
     * The map is rebuilt on every read and passed through MapUtils.filterNonNullValues.
     */
    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Type" to type))

    override fun toString(): String {
        return "ClickGoodsRecommendContentsItem(type=$type)"
    }
}
