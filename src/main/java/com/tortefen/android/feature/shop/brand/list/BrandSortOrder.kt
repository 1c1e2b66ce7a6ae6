/*
 * Lists the brand list sort orders, each shown by its label or, lacking one, by its enum name.
 */
package com.tortefen.android.feature.shop.brand.list

enum class BrandSortOrder(private val label: String? = null) {
    FOLLOWING("팔로잉"),
    TRENDING("인기"),
    가,
    나,
    다,
    라,
    마,
    바,
    사,
    아,
    자,
    차,
    카,
    타,
    파,
    하,
    A_TO_Z("A-Z"),
    ETC("#123");

    fun getLabel(): String {
        return label ?: name
    }

    companion object {
        /**
         * Unknown or null labels map to FOLLOWING.
         */
        fun fromLabel(label: String?) = values().firstOrNull { it.getLabel() == label } ?: FOLLOWING
    }
}
