/*
 * Product list with a total count kept apart from the list size; defaults are empty and zero.
 */
package com.tortefen.network.model.sohomall

data class SohoMallProducts(
		val data: List<SohoMallProduct> = emptyList(),
		val total: Int = 0
)
