/*
 * Holds beauty content items, empty by default, and a nullable next URL.
 */
package com.tortefen.network.model.feed.beauty

import com.tortefen.network.model.BaseContent

data class BeautyContents(val contents: List<BaseContent> = emptyList(), val nextUrl: String? = null)
