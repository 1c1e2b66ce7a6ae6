/*
 * A keyword entry usable as a Component, carrying a count, pictures and a landing link, all
 * defaulted.
 */
package com.tortefen.network.model.component

import com.tortefen.common.IdUtils
import com.tortefen.network.model.Picture

data class KeywordListItem(
        val keyword: String = IdUtils.empty(),
        val count: Count = Count(),
        val pictures: List<Picture> = emptyList(),
        val landingUrl: String = IdUtils.empty()
) : Component {
    /**
     * Holds only a style integer, which defaults to zero.
     */
    data class Count(
            val style: Int = 0
    )
}
