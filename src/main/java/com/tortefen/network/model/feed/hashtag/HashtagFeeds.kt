/*
 * A page of hashtag feed components paged by Old_Paging, with a total count defaulting to zero and
 * an optional reaction set and comment preview.
 */
package com.tortefen.network.model.feed.hashtag

import com.tortefen.network.model.StyleReaction
import com.tortefen.network.model.batch.CommentPreview
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.rest.Old_Paging

data class HashtagFeeds(
    val paging: Old_Paging? = null,
    val data: List<Component> = emptyList(),
    val total: Int = 0,
    val reactions: StyleReaction? = null,
    val commentPreview: CommentPreview? = null
)
