/*
 * JSON model of a list of items plus an optional button, both defaulting to null when absent.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorContentsListView(
  @Json(name = "items")
  val items: List<EditorContentsListViewItem>? = null,
  @Json(name = "button")
  val button: EditorContentsListViewButton? = null

)
