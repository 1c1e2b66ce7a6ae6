/*
 * Hashtag carousel with the same fields as the goods carousel: optional type, identifier, title
 * and list URL, plus Component items.
 */
package com.tortefen.network.model.component

import com.google.gson.annotations.SerializedName

data class HashtagCarousel(
    @SerializedName("__type__")
    val type: String? = null,
    val identifier: String? = null,
    val title: String? = null,
    val listUrl: String? = null,
    val items: List<Component> = emptyList()
) : Component
