/*
 * A page of goods overviews with paging and total, all defaulted.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.rest.Paging

data class PagingGoodsOverviews(
        val data: List<GoodsOverviewContent> = emptyList(),
        val paging: Paging? = null,
        val total: Int = 0
)
