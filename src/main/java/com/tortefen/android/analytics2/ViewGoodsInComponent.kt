package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.filterNonNullValues

/**
 * 컴포넌트 안에 있는 상품의 상세페이지에 진입
 *
 * @property componentId 컴포넌트의 아이디
 * @property currentScreen 현재 화면
 * @property goodsId 상품의 아이디
 */
data class ViewGoodsInComponent(
    val componentId: String? = null,
    val currentScreen: String? = null,
    val goodsId: String? = null
) : TrackingEvent {

    override val eventName = "View Goods In Component"
    /**
     * Each null property is omitted, so ViewGoodsInComponent(goodsId = "1") yields only {"Goods
     * ID": "1"}.
     */
    override val parameters: Map<String, Any>
        get() = mapOf(
            "Component ID" to componentId,
            "Current Screen" to currentScreen,
            "Goods ID" to goodsId
        ).filterNonNullValues() as Map<String, Any>
}
