/*
 * Wraps one page of liked goods entries with paging and total count.
 */
package com.tortefen.network.model.shop.content

import com.tortefen.network.model.rest.Paging

data class GoodsOverViewLikes(
    val data: List<GoodsOverViewLike> = emptyList(),
    val paging: Paging? = null,
    val total: Int = 0
)
