/*
 * Feed component that carries only a title, tagged in JSON by "__type__" as
 * "RecommendedUserHeader".
 */
package com.tortefen.network.model.component.feed

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils

data class RecommendedUserHeaderFeedItem(
    @SerializedName("__type__") val type: String = "RecommendedUserHeader",
    val title: String = IdUtils.empty()
) : FeedComponent
