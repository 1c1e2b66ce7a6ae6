/*
 * Describes one legacy store-home banner with its destination, mobile image ids, image URL, text
 * and color code.
 */
package com.tortefen.network.model.shop.banner

import com.tortefen.common.IdUtils

/**
 * String fields default to IdUtils.empty(), except colorCode, which defaults to black (#000000).
 * Only text and subText are nullable.
 */
data class Old_StoreHomeBanner(
    val destination: String = IdUtils.empty(),
    val id: String = IdUtils.empty(),
    val mobileImageId: String = IdUtils.empty(),
    val mobileHorizontalImageId: String = IdUtils.empty(),
    val imageUrl: String = IdUtils.empty(),
    val imageOnly: Boolean = false,
    val label: String = IdUtils.empty(),
    val title: String = IdUtils.empty(),
    val colorCode: String = "#000000",
    val text: String? = null,
    val subText: String? = null
)
