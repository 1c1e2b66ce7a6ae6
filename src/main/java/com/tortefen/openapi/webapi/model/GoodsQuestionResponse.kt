/*
 * Top-level response body holding a required list of questions under the JSON key questions.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoodsQuestionResponse (

    @Json(name = "questions")
    val questions: kotlin.collections.List<GoodsQuestionResponseQuestions>

)
