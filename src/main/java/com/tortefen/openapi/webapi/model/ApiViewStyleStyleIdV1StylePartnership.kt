/*
 * Holds a partnership entry whose "__type__" string is required, while the brand id and name may
 * be absent and default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiViewStyleStyleIdV1StylePartnership(
  @Json(name = "__type__")
  public val type: String,
  @Json(name = "brandId")
  public val brandId: Int? = null,
  @Json(name = "name")
  public val name: String? = null,
)
