/*
 * Components paged by Old_Paging, plus an optional HashtagKeywordEvent carrying a hashtag and
 * description; every field has a default.
 */
package com.tortefen.network.model.feed.hashtag

import com.tortefen.network.model.component.Component
import com.tortefen.network.model.rest.Old_Paging

data class TrendingHashtagFeeds(
    val paging: Old_Paging? = null,
    val data: List<Component> = emptyList(),
    val event: HashtagKeywordEvent? = null
)
