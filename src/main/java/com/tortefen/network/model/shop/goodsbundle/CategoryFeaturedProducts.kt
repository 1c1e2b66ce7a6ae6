/*
 * Groups goods overview items for a category with an optional link, label, colour code, title,
 * description and type.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class CategoryFeaturedProducts(
    val id: String? = null,
    val goodsList: List<GoodsOverviewContent> = emptyList(),
    val landingUrl: String? = null,
    val label: String? = null,
    val colorCode: String? = null,
    val title: String? = null,
    val description: String? = null,
    val type: String? = null
)
