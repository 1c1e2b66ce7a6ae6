package com.tortefen.android.feature.follows

import com.tortefen.android.feature.shop.newproducts.NewProductReadTracker
import com.tortefen.network.model.shop.brand.Brand

/** New products each followed brand has had since the user last opened its new products. */
class UnreadBrandCountLoader(
    private val newProductReadTracker: NewProductReadTracker
) {
    fun load(brands: List<Brand>): Map<String, Int> {
        return brands.associate { it.id to newProductReadTracker.countNewProductsSince(it.id, it.newProductCountHistory) }
    }
}
