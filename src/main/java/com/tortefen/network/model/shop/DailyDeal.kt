/*
 * Holds a deal's goods along with start and end timestamps kept as strings.
 */
package com.tortefen.network.model.shop

import com.tortefen.network.model.shop.content.GoodsOverviewContent

class DailyDeal {
    var endedAt: String? = null
    var goods: GoodsOverviewContent? = null
    var startedAt: String? = null

    /**
     * True only if both timestamps are non-null and non-empty; their values are never parsed or
     * compared.
     */
    fun isAvailable(): Boolean {
        return !startedAt.isNullOrEmpty() && !endedAt.isNullOrEmpty()
    }
}
