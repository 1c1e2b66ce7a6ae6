/*
 * One page of featured content: a nullable item list plus optional paging.
 */
package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.rest.Paging

data class FeaturedContentList(
    val data: List<FeaturedContent>?,
    val paging: Paging? = null
)
