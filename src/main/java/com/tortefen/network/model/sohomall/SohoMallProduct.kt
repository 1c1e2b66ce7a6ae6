/*
 * Overview of one mall product; every field has a default, so it can be built with no arguments
 * and a missing price reads as zero.
 */
package com.tortefen.network.model.sohomall

import com.tortefen.network.model.Picture

data class SohoMallProduct(
	val __type__: String = "ShoppingMallProductOverview",
	val id: String? = null,
	val name: String? = null,
	val shoppingMallName: String? = null,
	val price: Int = 0,
	val picture: Picture? = null,
	val status: String? = null,
	val url: String? = null
)
