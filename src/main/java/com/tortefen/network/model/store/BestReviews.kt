/*
 * Pairs StyleOverview entries with optional Old_Paging and a total, each defaulting to empty, null
 * or zero.
 */
package com.tortefen.network.model.store

import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.rest.Old_Paging

data class BestReviews(
    val data: List<StyleOverview> = listOf(),
    val paging: Old_Paging? = null,
    val total: Int = 0
)
