/*
 * Holds the editable style: its id, description, media list, brands, goods list, and an optional
 * partnership and review. Of the seven properties, only partnership and review are declared
 * nullable.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetStyleEditV1ResponseStyle(

    @Json(name = "id")
    val id: Int,

    @Json(name = "description")
    val description: String,

    @Json(name = "media")
    val media: List<GetStyleEditV1ResponseStyleMedia>,

    @Json(name = "brands")
    val brands: List<StyleBrand>,

    @Json(name = "partnership")
    val partnership: GetStyleEditV1ResponseStylePartnership?,

    @Json(name = "goodsList")
    val goodsList: List<GetStyleEditV1ResponseStyleGoods>,

    @Json(name = "review")
    val review: GetStyleEditV1ResponseStyleReview?
)
