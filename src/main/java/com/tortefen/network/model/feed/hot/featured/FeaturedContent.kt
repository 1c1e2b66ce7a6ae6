/*
 * Wraps any BaseContent with an id and title under the fixed FeaturedContent type tag.
 */
package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.BaseContent

data class FeaturedContent(
    override var __type__: String = "FeaturedContent",
    val id: String? = null,
    val title: String? = null,
    val content: BaseContent? = null
) : BaseContent
