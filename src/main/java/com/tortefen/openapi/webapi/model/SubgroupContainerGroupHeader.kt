/*
 * A header model with required title, subtitle, icon and link strings or objects, and a label that
 * defaults to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubgroupContainerGroupHeader(

  @Json(name = "title")
  val title: String,
  @Json(name = "subtitle")
  val subtitle: String,
  @Json(name = "icon")
  val icon: SubgroupContainerGroupHeaderIcon,
  @Json(name = "headerHref")
  val headerHref: String,
  @Json(name = "label")
  val label: String? = null
)
