/*
 * A page of liked products with optional Paging and a total that defaults to zero.
 */
package com.tortefen.network.model.sohomall

import com.tortefen.network.model.rest.Paging

data class SohoMallProductLikes(
		val data: List<SohoMallProductLike> = emptyList(),
		val paging: Paging? = null,
		val total: Int = 0
)
