/*
 * Wrapper for a list of trending keywords, which is empty by default.
 */
package com.tortefen.network.model.search

data class TrendKeywords(
    val keywords: List<TrendKeyword> = emptyList()
)
