/*
 * Immutable titled list of goods overviews, tagged "TitledList"; the title defaults to
 * IdUtils.empty() and the data to an empty list.
 */
package com.tortefen.network.model.goods

import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class CatalogFeaturedGoodsList(

    val __type__: String = "TitledList",

    val title: String = IdUtils.empty(),

    val data: List<GoodsOverviewContent> = emptyList()

)
