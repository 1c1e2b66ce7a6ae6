/*
 * Groups goods overview items, empty by default, under one best beauty goods category.
 */
package com.tortefen.network.model.feed.beauty

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BestBeautyGoodsOverview(val category: BestBeautyGoodsCategory, val data: List<GoodsOverviewContent> = emptyList())
