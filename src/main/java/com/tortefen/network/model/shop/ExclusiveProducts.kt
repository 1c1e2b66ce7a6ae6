/*
 * A Payload listing exclusive goods with an id and landing URL, which can be built directly from a
 * Catalog.
 */
package com.tortefen.network.model.shop

import com.tortefen.network.model.Payload
import com.tortefen.network.model.shop.content.Catalog
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class ExclusiveProducts(
    val id: String? = null,
    val products: List<GoodsOverviewContent> = emptyList(),
    val landingUrl: String? = null
) : Payload {
    companion object {
        /**
         * A null goodsList becomes an empty list, so products is never null.
         */
        fun copyFrom(catalog: Catalog) = ExclusiveProducts(catalog.id, catalog.goodsList ?: listOf(), catalog.landingUrl)
    }
}
