/*
 * Pairs beauty feed contents, empty by default, with a nullable URL for more contents.
 */
package com.tortefen.network.model.feed.beauty

import com.tortefen.network.model.BaseContent

data class BeautyFeeds(val contents: List<BaseContent> = emptyList(), val contentsNextUrl: String? = null)
