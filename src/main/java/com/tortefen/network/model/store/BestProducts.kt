/*
 * Holds goods overviews, optional Old_Paging and a total; every field defaults to empty, null or
 * zero.
 */
package com.tortefen.network.model.store

import com.tortefen.network.model.rest.Old_Paging
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BestProducts(
    val data: List<GoodsOverviewContent> = listOf(),
    val paging: Old_Paging? = null,
    val total: Int = 0
)
