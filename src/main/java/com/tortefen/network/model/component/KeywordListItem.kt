package com.tortefen.network.model.component

import app.util.text.defaultString
import com.tortefen.network.model.Picture

data class KeywordListItem(
        val keyword: String = defaultString(),
        val count: Count = Count(),
        val pictures: List<Picture> = emptyList(),
        val landingUrl: String = defaultString()
) : Component {
    /**
     * Holds only a style tally, which is zero when absent.
     */
    data class Count(
            val style: Int = 0
    )
}
