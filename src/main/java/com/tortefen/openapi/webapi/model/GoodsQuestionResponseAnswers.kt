/*
 * One answer, with required string id and text fields read from the matching JSON keys.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsQuestionResponseAnswers (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "text")
    val text: kotlin.String

)
