package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 기존 질문에 대한 답변 변경 요청할때, 해당 식별자의 질문이 없는 경우
 * @param questionId Question Id
 */
@JsonClass(generateAdapter = true)
data class GoodsReviewUpdate400V1NotFoundQuestion(
    @Json(name = "questionId")
    val questionId: String? = null
)
