/*
 * Holds a style author decoded by Moshi; id, isOfficial and nickname have no defaults, while
 * profilePicture and bodySpec fall back to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleDetailV1ResponseStyleAuthor(

  @Json(name = "id")
  val id: Int,

  @Json(name = "isOfficial")
  val isOfficial: Boolean,

  @Json(name = "nickname")
  val nickname: String,

  @Json(name = "profilePicture")
  val profilePicture: Picture? = null,

  @Json(name = "bodySpec")
  val bodySpec: UserBodySpec? = null
)
