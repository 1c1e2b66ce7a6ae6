package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 캐러셀에 컴포넌트를 클릭했을 때
 *
 * @param componentId 컴포넌트 ID
 * @param currentScreen 현재 화면
 * @param landingUrl 랜딩 URL
 */
data class ClickCarouselComponent(
        private val componentId: String? = null,
        private val currentScreen: String? = null,
        private val landingUrl: String? = null

) : TrackingEvent {
    override val eventName: String = "Click Carousel Component"

    /**
     * All three arguments default to null, so any subset may be given. Every key still enters the
     * map before filterNonNullValues.
     */
    override val parameters
        get() = MapUtils.filterNonNullValues(mapOf("Component ID" to componentId, "Current Screen" to currentScreen, "Landing Url" to landingUrl))

    override fun toString(): String {
        return "ClickCarouselComponent(componentId=$componentId, currentScreen=$currentScreen, landingUrl=$landingUrl)"
    }
}
