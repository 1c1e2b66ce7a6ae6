/*
 * Autocomplete suggestion whose raw type string is turned into an enum value each time type is
 * read.
 */
package com.tortefen.network.model.search

import com.tortefen.common.IdUtils

data class SearchAutoCompleteWord(
    private val __type__: String? = null,
    val name: String = IdUtils.empty(),
    val id: String? = null
) {
    val type: SearchAutoCompleteWordType
        get() {
            // Only an exact match on the BRAND string yields BRAND; a null or unrecognised string
            // falls back to TEXT, just as a TEXT match does.
            if (__type__ == SearchAutoCompleteWordType.BRAND.value) {
                return SearchAutoCompleteWordType.BRAND
            } else if (__type__ == SearchAutoCompleteWordType.TEXT.value) {
                return SearchAutoCompleteWordType.TEXT
            }
            return SearchAutoCompleteWordType.TEXT
        }
}
