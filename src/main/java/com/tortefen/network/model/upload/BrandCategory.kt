/*
 * Maps each clothing category to the raw string used in tag data and to a string resource for its
 * label, and findByRaw turns raw strings back into entries.
 */
package com.tortefen.network.model.upload

import androidx.annotation.StringRes
import app.ui.StringIds

enum class BrandCategory(
    val raw: String,
    @StringRes val label: Int
) {
    TOP("top", StringIds.brand_tag_category_top),
    OUTER("outer", StringIds.brand_tag_category_outer),
    DRESS("dress", StringIds.brand_tag_category_dress),
    PANTS("pants", StringIds.brand_tag_category_pants),
    SKIRT("skirt", StringIds.brand_tag_category_skirt),
    SHOES("shoes", StringIds.brand_tag_category_shoes),
    BAG("bag", StringIds.brand_tag_category_bag),
    ACCESSORY("acc", StringIds.brand_tag_category_acc),
    MAKEUP("makeup", StringIds.brand_tag_category_makeup),
    ETC("etc", StringIds.brand_tag_category_etc);

    companion object {

        /**
         * The match is exact and case-sensitive, and any unknown string returns null. For example,
         * "accessory" gives null because ACCESSORY's raw value is "acc".
         */
        fun findByRaw(raw: String): BrandCategory? {
            return values().find { it.raw == raw }
        }
    }
}
