/*
 * An icon model with a required type and an untyped hashtagIcon that defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupHeaderIcon(

  @Json(name = "type")
  val type: String,
  @Json(name = "hashtagIcon")
  val hashtagIcon: Any? = null
)
