package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @param id "굿즈 ID"
 * @param picture "대표 사진"
 * @param name "굿즈명"
 */
@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyleReviewGoods(
    /* "굿즈 ID" */
    @Json(name = "id") val id: kotlin.Int,
    /* "대표 사진" */
    @Json(name = "picture") val picture: Picture,
    /* "굿즈명" */
    @Json(name = "name") val name: kotlin.String,
    @Json(name = "brand") val brand: GetStyleEditV1ResponseStyleBrand,
    @Json(name = "orderItemOption") val orderItemOption: GetStyleEditV1ResponseStyleReviewGoodsOrderItemOption
)
