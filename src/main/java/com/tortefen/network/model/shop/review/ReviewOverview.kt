/*
 * Pairs one StyleOverview with optional goods content; both have defaults, so construction needs
 * no arguments.
 */
package com.tortefen.network.model.shop.review

import com.tortefen.network.model.feed.hot.featured.StyleOverview
import com.tortefen.network.model.shop.content.GoodsOverviewContent

data class ReviewOverview(
    val data: StyleOverview = StyleOverview(),
    val goods: GoodsOverviewContent? = null
)
