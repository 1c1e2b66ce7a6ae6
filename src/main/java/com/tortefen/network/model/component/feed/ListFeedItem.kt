/*
 * A feed list model: a "List" type tag, a title, an optional landing URL and pictures, plus nested
 * FeedComponent items.
 */
package com.tortefen.network.model.component.feed

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture

data class ListFeedItem(
        @SerializedName("__type__") val type: String = "List",
        val title: String = IdUtils.empty(),
        val landingUrl: String? = null,
        val images: List<Picture>? = null,
        val items: List<FeedComponent> = listOf()
) : FeedComponent
