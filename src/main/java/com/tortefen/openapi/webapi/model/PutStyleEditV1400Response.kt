/*
 * Data class whose single required "errors" object is bound to JSON by a generated Moshi adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PutStyleEditV1400Response(
  @Json(name = "errors")
  public val errors: PutStyleEditV1400ResponseErrors,
)
