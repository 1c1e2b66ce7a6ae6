/*
 * Payload carrying a list of categories, empty when none are given.
 */
package com.tortefen.network.model.shop.category

import com.tortefen.network.model.Payload

data class Categories(
        val data: List<Category> = emptyList()
) : Payload
