/*
 * Holds an order item option's id, its list of title/value choices and the time it was exported.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.OffsetDateTime

@JsonClass(generateAdapter = true)
public data class GetReviewableOptions200V1OrderItemOption(
  @Json(name = "id")
  public val id: Int,
  @Json(name = "choices")
  public val choices: List<GetReviewableOptions200V1OrderItemOptionChoice>,
  @Json(name = "exportedAt")
  public val exportedAt: OffsetDateTime
)
