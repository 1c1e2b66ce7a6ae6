/*
 * Pairs a brand total with its BrandOverview list, defaulting to 0 and empty.
 */
package com.tortefen.network.model.search

import com.tortefen.network.model.shop.brand.BrandOverview

data class GoodsFilterInfoBrand(
    val total: Int = 0,
    val data: List<BrandOverview> = listOf()
)
