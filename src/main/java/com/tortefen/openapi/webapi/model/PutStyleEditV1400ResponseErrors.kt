/*
 * Holds the required "message" string of an error body, which is serialized by its generated Moshi
 * adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PutStyleEditV1400ResponseErrors(
  @Json(name = "message")
  public val message: String,
)
