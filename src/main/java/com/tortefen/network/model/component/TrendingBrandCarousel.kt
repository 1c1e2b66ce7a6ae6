/*
 * Models a carousel of Brand entries as a Component.
 */
package com.tortefen.network.model.component

import com.google.gson.annotations.SerializedName
import com.tortefen.network.model.shop.brand.Brand

data class TrendingBrandCarousel(
    @SerializedName("__type__") val type: String? = null,
    val identifier: String? = null,
    val title: String? = null,
    val listUrl: String? = null,
    val items: List<Brand> = listOf()
) : Component
