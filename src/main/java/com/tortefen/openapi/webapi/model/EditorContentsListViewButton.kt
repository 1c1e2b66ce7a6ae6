/*
 * JSON model of a button whose title and metadata are both optional and default to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListViewButton(
  @Json(name = "title")
  val title: String? = null,
  @Json(name = "metadata")
  val metadata: EditorContentsListViewMetadata? = null

)
