/*
 * Holds one container entry with a type, a theme and seven optional content sections, all nullable
 * and null by default; @JsonClass asks Moshi's code generator for its adapter.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every parameter has a default, Kotlin also emits a defaults constructor taking a bit
 * mask, which the generated adapter calls when fields are missing.
 */
@JsonClass(generateAdapter = true)
data class CoreContainerItem(
  @Json(name = "type")
  val type: String? = null,
  @Json(name = "theme")
  val theme: String? = null,
  @Json(name = "twoGridStyles")
  val twoGridStyles: CoreContainerTwoGridStylesItem? = null,
  @Json(name = "twoGridGoods")
  val twoGridGoods: CoreContainerTwoGridGoodsItem? = null,
  @Json(name = "threeGridGoods")
  val threeGridGoods: CoreContainerThreeGridGoodsItem? = null,
  @Json(name = "twoGridPosts")
  val twoGridPosts: CoreContainerTwoGridPostsItem? = null,
  @Json(name = "compactGoodsCarousel")
  val compactGoodsCarousel: CoreContainerCompactGoodsCarouselItem? = null,
  @Json(name = "groupedItems")
  val groupedItems: GroupedStylesItem? = null,
  @Json(name = "editorContents")
  val editorContents: EditorContentsListView? = null
)
