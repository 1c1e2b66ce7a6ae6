/*
 * One liked product with its like time, both nullable, under a fixed __type__ default.
 */
package com.tortefen.network.model.sohomall

data class SohoMallProductLike(
		val __type__: String = "ShoppingMallProductLike",
		val productOverview: SohoMallProduct? = null,
		val likedAt: String? = null
)
