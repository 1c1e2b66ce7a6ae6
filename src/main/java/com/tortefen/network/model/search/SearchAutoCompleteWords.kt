/*
 * Wrapper for a list of autocomplete suggestions, which is empty by default.
 */
package com.tortefen.network.model.search

data class SearchAutoCompleteWords(
    val data: List<SearchAutoCompleteWord> = emptyList()
)
