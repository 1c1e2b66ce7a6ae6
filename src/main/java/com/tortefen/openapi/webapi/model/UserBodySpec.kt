package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable with no default, so a missing key and a JSON null both give null.
 */
@JsonClass(generateAdapter = true)
data class UserBodySpec(

    /** 유저 성별 */
    @param:Json(name = "gender")
    val gender: String?,

    /** 유저 키 */
    @param:Json(name = "height")
    val height: Int?,

    /** 유저 몸무게 */
    @param:Json(name = "weight")
    val weight: Int?,

    /** 유저 신발 사이즈 */
    @param:Json(name = "shoesSize")
    val shoesSize: Int?,

    /** 유저 상의 사이즈 */
    @param:Json(name = "topSize")
    val topSize: String?,

    /** 유저 하의 사이즈 */
    @param:Json(name = "bottomSize")
    val bottomSize: Int?,

    /** 유저 피부 타입1 */
    @param:Json(name = "skinType1")
    val skinType1: String?,

    /** 유저 피부 타입2 */
    @param:Json(name = "skinType2")
    val skinType2: String?,

    /** 유저 피부 톤 */
    @param:Json(name = "skinTone")
    val skinTone: String?
)
