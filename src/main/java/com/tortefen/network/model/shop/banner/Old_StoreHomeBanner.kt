package com.tortefen.network.model.shop.banner

import com.tortefen.common.Strings

/**
 * Missing strings default to empty, colorCode defaults to black, and text and subText stay null.
 */
data class Old_StoreHomeBanner(
    val destination: String = Strings.empty(),
    val id: String = Strings.empty(),
    val mobileImageId: String = Strings.empty(),
    val mobileHorizontalImageId: String = Strings.empty(),
    val imageUrl: String = Strings.empty(),
    val imageOnly: Boolean = false,
    val label: String = Strings.empty(),
    val title: String = Strings.empty(),
    val colorCode: String = "#000000",
    val text: String? = null,
    val subText: String? = null
)
