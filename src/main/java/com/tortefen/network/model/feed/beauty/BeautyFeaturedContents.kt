/*
 * Immutable holder that pairs featured content items with an optional update time, both empty by
 * default.
 */
package com.tortefen.network.model.feed.beauty

import com.tortefen.network.model.BaseContent
import org.joda.time.LocalDateTime

data class BeautyFeaturedContents (
    val contents: List<BaseContent> = emptyList(),
    val updatedAt: LocalDateTime? = null
)
