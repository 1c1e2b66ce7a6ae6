/*
 * Holds one liked product's display and pricing data.
 */
package com.tortefen.network.model.mypage

import com.tortefen.network.model.Picture

/**
 * Every field has a default, so any missing value becomes null, or 0 and false for the numeric and
 * flag fields.
 */
data class LikeGoods(
    val __type__: String? = null,
    val picture: Picture? = null,
    val price: Int = 0,
    val priceOriginal: Int = 0,
    val isDiscounted: Boolean = false,
    val status: String? = null,
    val likedAt: String? = null,
    val brandName: String? = null,
    val discountRate: Int = 0,
    val id: String? = null,
    val url: String? = null
)
