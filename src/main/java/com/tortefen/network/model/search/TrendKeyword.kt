/*
 * Trending keyword with an optional word and type string.
 */
package com.tortefen.network.model.search

import com.tortefen.common.IdUtils

data class TrendKeyword(
    val word: String? = IdUtils.empty(),
    val type: String? = null
)
