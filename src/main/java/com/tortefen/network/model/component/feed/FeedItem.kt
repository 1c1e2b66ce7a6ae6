/*
 * Wraps a feed entry: a type tag, a nested FeedComponent payload and an analytics map.
 */
package com.tortefen.network.model.component.feed

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils

data class FeedItem(
    @SerializedName("__type__") val type: String = IdUtils.empty(),
    val data: FeedComponent? = null,
    val analytics: Map<String, String> = mapOf()
) : FeedComponent {
    /**
     * Read once on first access; null if analytics has no "identifier" key.
     */
    val identifier: String? by lazy {
        analytics.get("identifier")
    }
}
