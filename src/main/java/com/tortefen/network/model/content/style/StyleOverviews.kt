/*
 * Immutable list of style overviews with a total count, optional Paging and optional title; data
 * defaults to an empty list and total to 0.
 */
package com.tortefen.network.model.content.style

import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.rest.Paging

data class StyleOverviews(
        val data: List<StyleOverview> = listOf(),

        val total: Int = 0, /**  total count */

        val paging: Paging? = null, /**  페이징정보 */

        val title: String? = null /** 개인화 타이틀 */
)
