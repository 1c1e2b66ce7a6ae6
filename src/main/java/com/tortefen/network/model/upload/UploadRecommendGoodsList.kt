/*
 * Holds one page of recommended goods, plus optional paging info and a section title.
 */
package com.tortefen.network.model.upload

import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class UploadRecommendGoodsList(
    val data: List<GoodsOverviewContent> = listOf(),
    val paging: Paging? = null,
    val title: String? = null
)
