/*
 * Carries a brand list and a total and implements Component, but has no paging field.
 */
package com.tortefen.network.model.store

import com.tortefen.network.model.component.Component
import com.tortefen.network.model.shop.brand.Brand

data class TrendingBrands(
    val data: List<Brand> = listOf(),
    val total: Int = 0
) : Component
