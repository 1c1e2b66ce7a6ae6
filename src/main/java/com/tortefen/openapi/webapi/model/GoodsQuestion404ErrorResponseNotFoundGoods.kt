/*
 * Nested error detail carrying an optional goodsId, which is null when the JSON omits it.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsQuestion404ErrorResponseNotFoundGoods(
  @Json(name = "goodsId") val goodsId: Int? = null
) {
}
