/*
 * Pairs a user overview with its tags, which default to an empty list.
 */
package com.tortefen.network.model.feed.hot.featured

data class FeaturedUser(
    val user: UserOverview?,
    val tags: List<String>? = emptyList()
)
