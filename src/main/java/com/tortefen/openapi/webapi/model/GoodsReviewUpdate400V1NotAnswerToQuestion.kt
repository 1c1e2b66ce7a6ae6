package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 답변할 질문 또는 답변 변경할 질문의 identifier와 변경될 답변의 identifier가 모두 일치해야함.
 * @param questionId Question Id
 * @param invalidAnswerId Invalid answer  Id
 */
@JsonClass(generateAdapter = true)
data class GoodsReviewUpdate400V1NotAnswerToQuestion(
    @Json(name = "questionId")
    val questionId: String? = null,
    @Json(name = "invalidAnswerId")
    val invalidAnswerId: String? = null
)
