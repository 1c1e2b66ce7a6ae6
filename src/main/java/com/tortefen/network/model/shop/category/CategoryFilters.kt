/*
 * Payload listing the categories offered as filters, empty by default.
 */
package com.tortefen.network.model.shop.category

import com.tortefen.network.model.Payload

data class CategoryFilters(
        val categories: List<Category> = emptyList()
) : Payload
