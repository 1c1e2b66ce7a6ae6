/*
 * Chip-style hashtag carousel, shaped like the other carousels, with type read from __type__ and
 * items defaulting to empty.
 */
package com.tortefen.network.model.component

import com.google.gson.annotations.SerializedName

data class HashtagChipCarousel(
    @SerializedName("__type__")
    val type: String? = null,
    val identifier: String? = null,
    val title: String? = null,
    val listUrl: String? = null,
    val items: List<Component> = emptyList()
) : Component
