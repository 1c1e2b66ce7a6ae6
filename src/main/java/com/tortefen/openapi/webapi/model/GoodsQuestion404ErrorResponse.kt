/*
 * Error body holding an optional notFoundGoods entry, which is null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsQuestion404ErrorResponse(
  @Json(name = "notFoundGoods") val notFoundGoods: GoodsQuestion404ErrorResponseNotFoundGoods? = null
) {
}
