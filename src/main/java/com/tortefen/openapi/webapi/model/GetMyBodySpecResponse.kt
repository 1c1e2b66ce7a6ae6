package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * bodySpec is required: the adapter throws if it is missing or null.
 */
@JsonClass(generateAdapter = true)
data class GetMyBodySpecResponse(
  @Json(name = "bodySpec")
  val bodySpec: UserBodySpec
)
