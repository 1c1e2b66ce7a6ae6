/*
 * Gives a titled list of per-category goods overviews, empty by default.
 */
package com.tortefen.network.model.feed.beauty

data class BestBeautyGoodsOverviews(val title: String, val items: List<BestBeautyGoodsOverview> = emptyList())
