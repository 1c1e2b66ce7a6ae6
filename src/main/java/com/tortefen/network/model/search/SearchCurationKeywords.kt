/*
 * Wraps a list of curation keywords, which is empty by default.
 */
package com.tortefen.network.model.search

data class SearchCurationKeywords(
    val items: List<SearchCurationKeyword> = emptyList()
)
