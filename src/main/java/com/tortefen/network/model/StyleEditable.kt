/*
 * Carries a style's description, item string arrays, goods ids, brand tags and partnership tag,
 * all null by default.
 */
package com.tortefen.network.model

import com.tortefen.network.model.upload.BrandTag

/**
 * In the generated equals and hashCode, items compares its inner string arrays by identity, not by
 * content.
 */
data class StyleEditable(
        val description: String? = null,
        val items: List<Array<String>>? = null,
        val goodsIds: List<Int>? = null,
        val brands: List<BrandTag>? = null,
        val partnership: BrandTag? = null
)
