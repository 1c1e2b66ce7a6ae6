/*
 * Holds five optional error entries, each typed as Any, so it keeps whatever JSON value sits under
 * its key. Every field defaults to null, so absent keys stay null.
 */
package com.tortefen.openapi.webapi.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PutMyBodySpec400Errors (

    @Json(name = "invalidGenderEnum")
    val invalidGenderEnum: kotlin.Any? = null,

    @Json(name = "invalidTopSizeEnum")
    val invalidTopSizeEnum: kotlin.Any? = null,

    @Json(name = "invalidBottomSizeRange")
    val invalidBottomSizeRange: kotlin.Any? = null,

    @Json(name = "invalidSkinTypeEnum")
    val invalidSkinTypeEnum: kotlin.Any? = null,

    @Json(name = "invalidSkinToneEnum")
    val invalidSkinToneEnum: kotlin.Any? = null

)
