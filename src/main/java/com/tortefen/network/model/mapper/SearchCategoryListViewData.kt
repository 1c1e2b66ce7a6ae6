/*
 * Holds search categories, an optional count map keyed by string, and a total count, with the
 * counts kept as strings.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.shop.category.Category

class SearchCategoryListViewData {
    var categoryList: List<Category> = emptyList()
    var categoryCountMap: Map<String, String>? = null
    var totalCount: String? = null
}
