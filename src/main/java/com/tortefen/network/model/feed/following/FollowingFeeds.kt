/*
 * One page of following-feed components with optional paging; both default to empty.
 */
package com.tortefen.network.model.feed.following

import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.rest.Paging

data class FollowingFeeds(
    val paging: Paging? = null,
    val items: List<FeedComponent> = emptyList()
)
