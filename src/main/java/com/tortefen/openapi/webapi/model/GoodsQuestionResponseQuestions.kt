/*
 * One question, with required string id and text plus a required list of
 * GoodsQuestionResponseAnswers.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsQuestionResponseQuestions (

    @Json(name = "id")
    val id: kotlin.String,

    @Json(name = "text")
    val text: kotlin.String,

    @Json(name = "answers")
    val answers: kotlin.collections.List<GoodsQuestionResponseAnswers>

)
