/*
 * Reports a tap on a goods item in a catalog as a tracking event. Its five optional string fields
 * become the event's parameters, and each field defaults to null when the caller leaves it out.
 */
package com.tortefen.android.analytics2

import app.event.TrackingEvent
import com.tortefen.common.util.MapUtils

data class ClickCatalogGoodsEvent(
    private val catalogID: String? = null,
    private val type: String? = null,
    private val theme: String? = null,
    private val goodsID: String? = null,
    private val referrer: String? = null
) : TrackingEvent {

    override val eventName: String = "Click Catalog Goods"

    /**
     * A getter, so the map is rebuilt on every read. All five values are placed under their report
     * labels, and the map then goes through MapUtils.filterNonNullValues.
     */
    override val parameters: Map<String, Any?>
        get() = MapUtils.filterNonNullValues(
            mapOf(
                "Catalog ID" to catalogID,
                "Type" to type,
                "Theme" to theme,
                "Goods ID" to goodsID,
                "Referrer" to referrer
            )
        )

    /**
     * Overrides the generated data-class text and uses a name without the Event suffix.
     */
    override fun toString(): String =
        "ClickCatalogGoods(catalogID=$catalogID, type=$type, theme=$theme, goodsID=$goodsID, referrer=$referrer)"
}
