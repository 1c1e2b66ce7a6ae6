/*
 * Feed component that pairs a recommended User with an optional list of styles, tagged in JSON by
 * "__type__" as "RecommendedUser".
 */
package com.tortefen.network.model.component.feed

import com.google.gson.annotations.SerializedName
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User

data class RecommendedUserFeedItem(
    @SerializedName("__type__") val type: String = "RecommendedUser",
    val author: User,
    val items: List<BaseStyle>? = null
) : FeedComponent
