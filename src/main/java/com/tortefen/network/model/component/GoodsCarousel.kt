/*
 * Carousel component whose items are typed only as Component, so any component model fits. Gson
 * maps the __type__ key to type.
 */
package com.tortefen.network.model.component

import com.google.gson.annotations.SerializedName

data class GoodsCarousel(
    @SerializedName("__type__")
    val type: String? = null,
    val identifier: String? = null,
    val title: String? = null,
    val listUrl: String? = null,
    val items: List<Component> = emptyList()
) : Component
