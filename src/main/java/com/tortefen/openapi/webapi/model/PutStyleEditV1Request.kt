/*
 * Request body with one required "style" object, serialized by a generated Moshi adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PutStyleEditV1Request(
  @Json(name = "style")
  public val style: ApiViewStyleStyleIdV1Style,
)
