/*
 * Like count and liked flag for one product, defaulting to zero and false.
 */
package com.tortefen.network.model.sohomall

data class SohoMallProductLiked(
		val likeCount: Int = 0,
		val liked: Boolean = false
)
