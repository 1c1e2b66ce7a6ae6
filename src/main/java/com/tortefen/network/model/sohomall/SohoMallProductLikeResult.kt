/*
 * Wraps a like result whose data defaults to an empty SohoMallProductLiked, so it is never null.
 */
package com.tortefen.network.model.sohomall

data class SohoMallProductLikeResult(
	val data: SohoMallProductLiked = SohoMallProductLiked()
)
