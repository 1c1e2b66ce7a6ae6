/*
 * Holds a page of styles with optional paging; every field has a default, so an empty instance
 * needs no arguments.
 */
package com.tortefen.network.model.feed.dailylook

import com.tortefen.network.model.rest.Paging
import com.tortefen.network.model.style.BaseStyle

data class DailyLookFeeds(
        val paging: Paging? = null,
        val data: List<BaseStyle> = emptyList(),
        val rankedStyleCount: Int = 30,
        val helpUrl: String? = null
)
