/*
 * A feed model whose type tag defaults to "FollowingFeedEmptyHeader", with a title defaulting
 * through IdUtils.empty().
 */
package com.tortefen.network.model.component.feed

import com.google.gson.annotations.SerializedName
import com.tortefen.common.IdUtils

data class FollowingFeedEmptyHeaderItem(
        @SerializedName("__type__") val type: String = "FollowingFeedEmptyHeader",
        val title: String = IdUtils.empty()
) : FeedComponent
