/*
 * Wraps a list of Category values as a Component, defaulting to an empty list.
 */
package com.tortefen.network.model.shop.goodsbundle

import com.tortefen.network.model.component.Component

data class Categories(
    val data: List<Category> = emptyList()
) : Component
