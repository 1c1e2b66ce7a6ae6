/*
 * Holds a required id and nickname plus a profile and bodySpec that default to null, so JSON may
 * leave them out.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLatestGoodsReview200V1Author(
    @Json(name = "id")
    val id: Int,
    @Json(name = "nickname")
    val nickname: String,
    @Json(name = "profile")
    val profile: Picture? = null,
    @Json(name = "bodySpec")
    val bodySpec: UserBodySpec? = null
)
