/*
 * Holds the secondhand feed items as mixed BaseContent, plus an optional nextUrl.
 */
package com.tortefen.network.model.feed.secondhand

import com.tortefen.network.model.BaseContent

data class SecondhandContents(
        val contents: List<BaseContent> = listOf(),
        val nextUrl: String? = null

)
