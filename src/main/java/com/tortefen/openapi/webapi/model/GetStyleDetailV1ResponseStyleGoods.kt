/*
 * Models one goods item of a style detail, mapped from the JSON names shown; no property is
 * nullable or defaulted, and brand nests its own model.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleGoods(

  @Json(name = "id")
  val id: Int,

  @Json(name = "name")
  val name: String,

  @Json(name = "picture")
  val picture: Picture,

  @Json(name = "price")
  val price: Int,

  @Json(name = "discountRate")
  val discountRate: Int,

  @Json(name = "brand")
  val brand: GetStyleDetailV1ResponseStyleGoodsBrand,

  @Json(name = "status")
  val status: String
)
