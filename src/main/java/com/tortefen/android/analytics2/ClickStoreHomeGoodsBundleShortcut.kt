package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

/**
 * 굿즈번들 단축 메뉴가 클릭 되었을 때
 *
 * @param shortcutId 단축 메뉴 ID
 * @param title 단축 메뉴 제목
 * @param landingUrl 단축 메뉴 URL
 */
data class ClickStoreHomeGoodsBundleShortcut(
        private val shortcutId: String? = null,
        private val title : String?,
        private val landingUrl : String?
) : TrackingEvent {
    /**
     * shortcutId has a default but comes before two required parameters, so leaving it out needs
     * named arguments. title and landingUrl must be passed, even as null.
     */
    override val eventName: String = "Click Store Home Goods Bundle Shortcut"

    override val parameters get() = MapUtils.filterNonNullValues(mapOf("Shortcut ID" to shortcutId, "Title" to title, "Landing URL" to landingUrl))

    override fun toString(): String {
        return "ClickStoreHomeGoodsBundleShortcut(shortcutId=$shortcutId, title=$title, landingUrl=$landingUrl)"
    }
}
