/*
 * Enum that pairs each autocomplete kind with the raw type string it matches.
 */
package com.tortefen.network.model.search

enum class SearchAutoCompleteWordType private constructor(val value: String) {
    BRAND("AutocompleteBrandKeyword"),
    TEXT("AutocompleteTextKeyword")
}
