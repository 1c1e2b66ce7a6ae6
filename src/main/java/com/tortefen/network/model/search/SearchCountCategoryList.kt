/*
 * Mutable holder of a string-keyed map and a total kept as a string.
 */
package com.tortefen.network.model.search

class SearchCountCategoryList {
    /**
     * Both properties stay null until assigned.
     */
    var data: Map<String, String>? = null
    var total: String? = null
}
