/*
 * Data holder for a more-button whose title, href and metadata are all optional and default to
 * null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoreContainerMoreButton(
  @param:Json(name = "title")
  val title: String? = null,
  @param:Json(name = "href")
  val href: String? = null,
  @param:Json(name = "metadata")
  val metadata: CoreContainerMoreButtonMetadata? = null
)
