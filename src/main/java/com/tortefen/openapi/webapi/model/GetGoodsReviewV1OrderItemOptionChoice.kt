/*
 * Holds one option choice as a required title string and a required value string, each read from
 * the JSON key of the same name.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetGoodsReviewV1OrderItemOptionChoice(
    /**
     * 옵션 선택 항목명
     */
    @Json(name = "title")
    val title: kotlin.String,

    /**
     * 선택 항목값
     */
    @Json(name = "value")
    val `value`: kotlin.String
) {

}
