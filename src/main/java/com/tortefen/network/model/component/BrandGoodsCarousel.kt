/*
 * Carousel component with a header image, title, list URL and goods overview items. Every field
 * has a default, so absent values become null or an empty list.
 */
package com.tortefen.network.model.component

import com.google.gson.annotations.SerializedName
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class BrandGoodsCarousel(
    @SerializedName("__type__")
    val type: String? = null,
    val identifier: String? = null,
    val image: Picture? = null,
    val title: String? = null,
    val listUrl: String? = null,
    val items: List<GoodsOverviewContent> = emptyList()
) : Component
