package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 유저 id 이메일 형식 오류
 *
 */
@JsonClass(generateAdapter = true)
data class UserHasInvalidEmailFormat(

    /** 잘못된 이메일. */
    @param:Json(name = "email")
    val email: String
)
