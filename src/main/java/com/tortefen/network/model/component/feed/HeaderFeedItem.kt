/*
 * A feed header model with a "Header" type tag, a title, and optional subtitle, landing URL and
 * pictures.
 */
package com.tortefen.network.model.component.feed

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils
import com.tortefen.network.model.media.Picture

data class HeaderFeedItem(
        @SerializedName("__type__") val type: String = "Header",
        val title: String = IdUtils.empty(),
        val subtitle: String? = null,
        val landingUrl: String? = null,
        val images: List<Picture>? = null
) : FeedComponent
