/*
 * Models a review question with id, text and answer list, all required with no defaults.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewQuestion(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "answers")
    val answers: List<ReviewAnswer>,
)
