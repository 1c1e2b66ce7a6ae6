/*
 * Pairs an optional review question with an optional answer id, both defaulting to null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewQnA(
    @Json(name = "question")
    val question: ReviewQuestion? = null,
    @Json(name = "answerId")
    val answerId: String? = null
)
