/*
 * JSON model of one list entry whose six fields are non-null with no defaults, so every JSON key
 * is required.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListViewItem(
  @Json(name = "contentId")
  val contentId: Int,
  @Json(name = "imageId")
  val imageId: String,
  @Json(name = "title")
  val title: String,
  @Json(name = "description")
  val description: String,
  @Json(name = "href")
  val href: String,
  @Json(name = "metadata")
  val metadata: EditorContentsListViewItemMetadata

)
