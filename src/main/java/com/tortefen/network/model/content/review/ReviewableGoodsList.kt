/*
 * One page of reviewable goods with its paging data; total defaults to 0.
 */
package com.tortefen.network.model.content.review

import com.tortefen.network.model.rest.Paging

data class ReviewableGoodsList(
        val data: List<ReviewableGoodsInfo>? = null,
        val paging: Paging? = null,
        val total: Int = 0
)
